/*
 * Function reference that turns a Meters.Response into a MetersPresentationModel, using the
 * MeterMapper held as its receiver. Each MeterGet becomes a MeterItemPresentationModel: its name,
 * image and color resources are looked up by its type, its lock messages are joined into one
 * string, and its values are formatted into ValuePresentationModel entries. Response messages, the
 * request description and the appeal data are mapped alongside the meters. Null text fields become
 * empty strings, and a null value list becomes an empty list.
 */
package meters2;

import app.selratra.ru.selratra.domain.models.meters.common.MeterGet;
import app.selratra.ru.selratra.domain.models.meters.common.Meters;
import app.selratra.ru.selratra.domain.models.meters.common.ValueGet;

import app.meters.mapping.MeterMapper;
import app.model.presentation.AppealDataPresentationModel;
import app.model.presentation.MeterItemPresentationModel;
import app.model.presentation.MetersPresentationModel;
import app.model.presentation.ValuePresentationModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import modules.ResourceModule;

public final class MetersMapper extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Meters.Response response = (Meters.Response) obj;
        // The receiver is the MeterMapper passed to the constructor. Its meterService supplies the
        // color lookup, while name and image come from static ResourceModule calls.
        MeterMapper mapper = (MeterMapper) this.receiver;
        List messages = MeterMapper.mapMessages(response.getMessages());
        Iterable<MeterGet> meters = response.getMeters();
        ResourceModule meterService = mapper.meterService;
        // collectionSizeOrDefault presizes the list from the collection's size, or uses 10 when
        // meters is only an Iterable.
        ArrayList<MeterItemPresentationModel> meterItems =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(meters, 10));
        for (MeterGet meter : meters) {
            String id = meter.getId();
            String type = meter.getType();
            int name = ResourceModule.getNameByType(meter.getType());
            int color = meterService.getColorByType(meter.getType());
            int image = ResourceModule.getImageByType(meter.getType());
            String number = meter.getNumber();
            String unit = meter.getUnit();
            boolean lock = meter.getLock();
            String lockType = meter.getLockType();
            List<String> messageList = meter.getLockMessages();
            String lockMessages;
            // A null or empty list gives an empty string, never null.
            if (messageList == null || messageList.isEmpty()) {
                lockMessages = "";
            } else {
                // Lock messages are joined with line breaks
                StringBuilder builder = new StringBuilder();
                // Every message except the last gets a trailing break, then the last one is
                // appended, so ["a", "b", "c"] becomes "a\nb\nc" with no trailing newline. last()
                // is read after the loop, which is why an empty list is handled above.
                int lastIndex = messageList.size() - 1;
                for (int i = 0; i < lastIndex; ++i) {
                    builder.append(messageList.get(i));
                    builder.append("\n");
                }
                lockMessages = builder.append((String) CollectionsKt.last(messageList)).toString();
            }

            // Both buttons are dereferenced directly, so every meter must carry a request button
            // and an appeals button.
            String title = meter.getRequestButton().getTitle();
            String s = meter.getAppealsButton().getTitle();
            Iterable<ValueGet> valueGets = meter.getValues();
            Locale locale = Locale.getDefault();
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
            // The decimal separator is forced to '.', so values read the same in every locale;
            // other symbols still follow the default locale.
            symbols.setDecimalSeparator('.');
            // The pattern #.###### prints up to six fraction digits with no trailing zeros and no
            // grouping: 12.50 gives "12.5", 3.0 gives "3", 1234.5 gives "1234.5", and 1.23456789
            // rounds to "1.234568".
            NumberFormat format = new DecimalFormat("#.######", symbols);
            List values;
            // A missing values list maps to the shared EmptyList rather than to a fresh list.
            if (valueGets == null) {
                values = EmptyList.INSTANCE;
            } else {
                ArrayList<ValuePresentationModel> valueModels =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(valueGets, 10));
                values = valueModels;

                for (ValueGet valueGet : valueGets) {
                    String valueTitle = valueGet.getTitle();
                    Number value = valueGet.getValue();
                    String details = valueGet.getDetails();
                    // Each value also carries its meter's unit and lock flag, and the catalog id
                    // is turned into text with String.valueOf.
                    valueModels.add(
                            new ValuePresentationModel(
                                    String.valueOf(valueGet.getSystemCatalogBetID()),
                                    valueTitle != null ? valueTitle : "",
                                    value != null ? format.format(value.doubleValue()) : "",
                                    details != null ? details : "",
                                    meter.getUnit(),
                                    meter.getLock()));
                }
            }

            MeterItemPresentationModel presentationModel = new MeterItemPresentationModel(id, type, name, color,
                    image, number, unit, lock, lockType, lockMessages, title, s, values);
            meterItems.add(presentationModel);
        }
        // Request and appeals data are read without null checks after all meters have been mapped.
        String description = response.getRequestData().getDescription();
        int typeid = response.getAppealsData().getTypeId();
        String theme = response.getAppealsData().getTheme();
        String message = response.getAppealsData().getMessage();
        AppealDataPresentationModel appealData = new AppealDataPresentationModel(typeid, theme, message);
        return new MetersPresentationModel(messages, meterItems, description, appealData);
    }

    public MetersMapper(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        // These arguments go to FunctionReferenceImpl, which stores the receiver that invoke
        // reads.
        super(arity, receiver, owner, name, signature, flags);
    }
}
