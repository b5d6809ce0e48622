package meters2;

import app.meters.mapping.MeterMapper;
import app.model.presentation.MeterItemPresentationModel;
import app.model.presentation.MetersPresentationModel;
import app.model.presentation.ValuePresentationModel;
import app.selratra.ru.selratra.domain.models.meters.reduced.ReducedMeterGet;
import app.selratra.ru.selratra.domain.models.meters.reduced.ReducedMeters;
import app.selratra.ru.selratra.domain.models.meters.reduced.ReducedValueGet;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import modules.ResourceModule;

/**
 * Function reference to MeterMapper.mapReducedMetersToPresentationModels, as MetersPresenter builds
 * it for the reduced meters request: turns a ReducedMeters.Response into a MetersPresentationModel
 * the same way MetersMapper does for the full response. Reduced meters carry no buttons, no lock
 * type and no request or appeal data; a meter's footer is shown as its message.
 */
public final class ReducedMetersMapper extends FunctionReferenceImpl implements Function1 {

    /** The first six arguments go to FunctionReferenceImpl; the receiver must be a MeterMapper. */
    public ReducedMetersMapper(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ReducedMeters.Response response = (ReducedMeters.Response) obj;
        MeterMapper mapper = (MeterMapper) this.receiver;
        List messages = MeterMapper.mapMessages(response.getMessages());
        ResourceModule meterService = mapper.meterService;
        List<ReducedMeterGet> meters = response.getMeters();
        // A missing meter list gives a model with no meters.
        ArrayList<MeterItemPresentationModel> meterItems =
                new ArrayList<>(meters == null ? 0 : CollectionsKt.collectionSizeOrDefault(meters, 10));
        if (meters != null) {
            for (ReducedMeterGet meter : meters) {
                String type = meter.getType();
                // Values come as text already; null fields become empty strings, and the unit and
                // lock of the meter are copied onto each value.
                ArrayList<ValuePresentationModel> values =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(meter.getValues(), 10));
                for (ReducedValueGet value : meter.getValues()) {
                    String title = value.getTitle();
                    String text = value.getValue();
                    String details = value.getDetails();
                    values.add(new ValuePresentationModel(value.getBet(), title != null ? title : "",
                            text != null ? text : "", details != null ? details : "", meter.getUnit(), meter.getLock()));
                }
                String footer = meter.getFooter();
                meterItems.add(new MeterItemPresentationModel(meter.getID(), type, ResourceModule.getNameByType(type),
                        meterService.getColorByType(type), ResourceModule.getImageByType(type), meter.getNumber(),
                        meter.getUnit(), meter.getLock(), "", footer != null ? footer : "", "", "", values));
            }
        }
        return new MetersPresentationModel(messages, meterItems, "", null);
    }
}
