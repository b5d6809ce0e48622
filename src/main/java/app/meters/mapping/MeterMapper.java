/*
 * Turns meter readings held in presentation models into two request shapes, a full one and a
 * reduced one, and turns domain messages into presentation messages. Both request builders walk
 * each meter and then each of its values in list order. An empty text value becomes a null
 * reading, and any other text is parsed as a double. The full form parses the value id to an int
 * and passes a false flag to its request, while the reduced form keeps the id as text. All three
 * methods are static and share no state, and none of them reads the injected field.
 */
package app.meters.mapping;

import modules.ResourceModule;
import app.selratra.ru.selratra.domain.models.meters.Message;
import app.selratra.ru.selratra.domain.models.meters.common.MeterPost;
import app.selratra.ru.selratra.domain.models.meters.common.Meters;
import app.selratra.ru.selratra.domain.models.meters.common.ValuePost;
import app.selratra.ru.selratra.domain.models.meters.reduced.ReducedMeterPost;
import app.selratra.ru.selratra.domain.models.meters.reduced.ReducedMeters;
import app.selratra.ru.selratra.domain.models.meters.reduced.ReducedValuePost;
import app.model.presentation.MessagePresentationModel;
import app.model.presentation.MeterItemPresentationModel;
import app.model.presentation.ValuePresentationModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MeterMapper {

    public final ResourceModule meterService;

    public MeterMapper(ResourceModule meterService) {
        this.meterService = meterService;
    }

    /**
     * Builds one MeterPost per meter with one ValuePost per value, keeping input order. For
     * example, value "12.5" with id "3" gives ValuePost(3, 12.5), and value "" with id "4" gives
     * ValuePost(4, null). Any unparsable value or id throws NumberFormatException, and the whole
     * request is lost.
     */
    public static Meters.Request toMeterRequest(ArrayList<MeterItemPresentationModel> meters) {
        // collectionSizeOrDefault returns the list's size here because an ArrayList is a
        // Collection, so the result list is sized exactly and 10 is not used.
        ArrayList<MeterPost> mReq = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(meters, 10));
        Iterator meterIterator = meters.iterator();

        while (meterIterator.hasNext()) {
            MeterItemPresentationModel meter = (MeterItemPresentationModel) meterIterator.next();

            String meterId = meter.id;
            List<ValuePresentationModel> countersValues = (List<ValuePresentationModel>) meter.values;
            ArrayList<ValuePost> cReq = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(countersValues, 10));
            Iterator cValues = (countersValues).iterator();

            while (cValues.hasNext()) {
                ValuePresentationModel value = (ValuePresentationModel) cValues.next();
                // An empty input is sent as no value
                boolean condition = value.value.length() == 0;
                // Only a zero-length string counts as empty; a string of spaces is trimmed by
                // parseDouble to nothing and throws NumberFormatException instead of becoming
                // null.
                Double postValue = condition ? null : Double.parseDouble(value.value);
                // The id must be plain decimal integer text, for example "3" gives 3, while "3a"
                // or "" throws.
                int postId = Integer.parseInt(value.bet);
                cReq.add(new ValuePost(postId, postValue));
            }

            mReq.add(new MeterPost(meterId, cReq));
        }

        // Every request built here gets false as its first argument.
        return new Meters.Request(false, mReq);
    }

    /**
     * Same walk as toMeterRequest, but the id is passed through as text, so only the value is
     * parsed and can throw.
     */
    public static ReducedMeters.Request toReducedMeterRequest(ArrayList<MeterItemPresentationModel> meters) {
        ArrayList<ReducedMeterPost> mReq = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(meters, 10));
        Iterator meterIterator = meters.iterator();


        while (meterIterator.hasNext()) {
            MeterItemPresentationModel meter = (MeterItemPresentationModel) meterIterator.next();

            String meterId = meter.id;
            List<ValuePresentationModel> countersValues = (List<ValuePresentationModel>) meter.values;
            ArrayList<ReducedValuePost> cReq = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(countersValues, 10));
            Iterator cValues = (countersValues).iterator();

            while (cValues.hasNext()) {
                ValuePresentationModel value = (ValuePresentationModel) cValues.next();
                boolean condition = value.value.length() == 0;
                Double postValue = condition ? null : Double.parseDouble(value.value);
                String postId = value.bet;
                cReq.add(new ReducedValuePost(postId, postValue));
            }

            mReq.add(new ReducedMeterPost(meterId, cReq));
        }

        return new ReducedMeters.Request(mReq);
    }

    /**
     * Maps each Message in order, replacing a null title with "" and passing text and colour
     * through unchanged; the fourth argument is always null.
     */
    public static List<MessagePresentationModel> mapMessages(List<Message> messages) {
        Collection<MessagePresentationModel> models;
        if (messages != null) {
            models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));
            Iterator messageIterator = messages.iterator();

            while (messageIterator.hasNext()) {

                Message message = (Message) messageIterator.next();
                String title = message.getTitle();
                if (title == null) {
                    title = "";
                }

                MessagePresentationModel presentationModel = new MessagePresentationModel(title, message.getText(), message.getColor(), null);
                models.add(presentationModel);
            }
        } else {
            // A null input gives Kotlin's shared empty list, which is read-only, so callers must
            // not add to the returned list.
            models = CollectionsKt.emptyList();
        }

        return (List<MessagePresentationModel>) models;
    }
}
