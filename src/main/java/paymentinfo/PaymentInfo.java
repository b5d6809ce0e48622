/*
 * Flattens a PaymentInfo into a parcel and back in one fixed order. First come the form fields,
 * the period sections, sum and surcharge, the flags, the optional message and insurance, the card
 * brands, and the offers with their links; then the request's URL, headers and parameters. The
 * read helpers mirror writeToParcel step by step, so a field that is added or moved must change on
 * both sides together. Optional parts carry one of two markers: an int 0 or 1 before message and
 * insurance, or a count of -1 before lists and the map, which keeps null apart from empty.
 */
package paymentinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * A payment ready to show and submit: the mapped payment form (details) and the request that pays
 * it. Parcelable so that PaymentArgs can carry it; pair values (strings and numbers) are written
 * with writeValue.
 */
public final class PaymentInfo implements Parcelable {
    public static final Parcelable.Creator<PaymentInfo> CREATOR = new Parcelable.Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel in) {
            // Details are read before the request because writeToParcel writes them in that order.
            return new PaymentInfo(readDetails(in), readRequest(in));
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };

    public final PaymentDetails details;
    public final PaymentRequest request;

    public PaymentInfo(PaymentDetails details, PaymentRequest request) {
        this.details = details;
        this.request = request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PaymentDetails d = details;
        out.writeString(d.payer);
        writePair(out, d.account);
        // The period is used without a null check, so it must be set. Only its value and sections
        // are written, and a new PaymentPeriod is built from them on reading.
        out.writeString(d.period.value);
        // -1 marks a null section list and 0 an empty one, so a null list stays null after the
        // round trip.
        out.writeInt(d.period.values == null ? -1 : d.period.values.size());
        if (d.period.values != null) {
            for (PaymentSection section : d.period.values) {
                out.writeString(section.id);
                writePairs(out, section.items);
            }
        }
        // Sum and surcharge go through writePair, so both pairs must be set; their values come
        // back as the same boxed types.
        writePair(out, d.sum);
        writePair(out, d.surcharge);
        out.writeDouble(d.commissionPercent);
        out.writeInt(d.canPay ? 1 : 0);
        out.writeInt(d.message == null ? 0 : 1);
        if (d.message != null) {
            out.writeString(d.message.title);
            out.writeString(d.message.text);
            out.writeString(d.message.type);
        }
        out.writeString(d.unit);
        // writeStringList writes its own count, -1 for null, which createStringArrayList reads
        // back.
        out.writeStringList(d.cardBrands);
        out.writeInt(d.insurance == null ? 0 : 1);
        if (d.insurance != null) {
            // Written in the constructor's argument order, because readDetails passes its reads
            // straight to that constructor.
            out.writeLong(d.insurance.serviceId);
            out.writeString(d.insurance.title);
            out.writeString(d.insurance.sum);
            out.writeString(d.insurance.description);
            out.writeLong(d.insurance.orgId);
        }
        out.writeInt(d.offers == null ? -1 : d.offers.size());
        if (d.offers != null) {
            for (OfferGroup offer : d.offers) {
                out.writeString(offer.text);
                out.writeInt(offer.links == null ? -1 : offer.links.size());
                if (offer.links != null) {
                    for (OfferItem link : offer.links) {
                        out.writeString(link.action);
                        out.writeString(link.link);
                        out.writeString(link.name);
                    }
                }
            }
        }
        out.writeString(request.url);
        writePairs(out, request.headers);
        out.writeInt(request.parameters == null ? -1 : request.parameters.size());
        if (request.parameters != null) {
            // Entries are written in the map's iteration order, and reading them into a
            // LinkedHashMap keeps that order.
            for (Map.Entry<String, String> entry : request.parameters.entrySet()) {
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }
    }

    private static void writePair(Parcel out, Pair<?, ?> pair) {
        // writeValue tags each value with its type, so readValue gives back a String or a Double;
        // a null element is written and read back as null.
        out.writeValue(pair.getFirst());
        out.writeValue(pair.getSecond());
    }

    private static void writePairs(Parcel out, List<? extends Pair<?, ?>> pairs) {
        out.writeInt(pairs == null ? -1 : pairs.size());
        if (pairs != null) {
            for (Pair<?, ?> pair : pairs) {
                writePair(out, pair);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <A, B> Pair<A, B> readPair(Parcel in) {
        ClassLoader loader = PaymentInfo.class.getClassLoader();
        A first = (A) in.readValue(loader);
        return new Pair<>(first, (B) in.readValue(loader));
    }

    private static <A, B> List<Pair<A, B>> readPairs(Parcel in) {
        int size = in.readInt();
        // A negative count is the null marker written by writePairs.
        if (size < 0) {
            return null;
        }
        List<Pair<A, B>> pairs = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            pairs.add(readPair(in));
        }
        return pairs;
    }

    private static PaymentDetails readDetails(Parcel in) {
        String payer = in.readString();
        Pair<String, String> account = readPair(in);
        String periodValue = in.readString();
        int sectionCount = in.readInt();
        List<PaymentSection> sections = null;
        if (sectionCount >= 0) {
            sections = new ArrayList<>(sectionCount);
            for (int i = 0; i < sectionCount; i++) {
                String id = in.readString();
                sections.add(new PaymentSection(id, readPairs(in)));
            }
        }
        Pair<String, Double> sum = readPair(in);
        Pair<String, Double> surcharge = readPair(in);
        double commissionPercent = in.readDouble();
        boolean canPay = in.readInt() != 0;
        // Java evaluates arguments from left to right, so title, text and type are read in the
        // order they were written.
        PaymentMessage message = in.readInt() == 0 ? null : new PaymentMessage(in.readString(), in.readString(), in.readString());
        String unit = in.readString();
        List<String> cardBrands = in.createStringArrayList();
        PaymentInsurance insurance = in.readInt() == 0 ? null
                : new PaymentInsurance(in.readLong(), in.readString(), in.readString(), in.readString(), in.readLong());
        int offerCount = in.readInt();
        List<OfferGroup> offers = null;
        if (offerCount >= 0) {
            offers = new ArrayList<>(offerCount);
            for (int i = 0; i < offerCount; i++) {
                String text = in.readString();
                int linkCount = in.readInt();
                List<OfferItem> links = null;
                if (linkCount >= 0) {
                    links = new ArrayList<>(linkCount);
                    for (int j = 0; j < linkCount; j++) {
                        links.add(new OfferItem(in.readString(), in.readString(), in.readString()));
                    }
                }
                offers.add(new OfferGroup(text, links));
            }
        }
        return new PaymentDetails(payer, account, new PaymentPeriod(periodValue, sections), sum, surcharge,
                commissionPercent, canPay, message, unit, cardBrands, insurance, offers);
    }

    private static PaymentRequest readRequest(Parcel in) {
        String url = in.readString();
        List<Pair<String, String>> headers = readPairs(in);
        int size = in.readInt();
        Map<String, String> parameters = null;
        if (size >= 0) {
            // Sized from the count read above; a negative count leaves the parameters null.
            parameters = new LinkedHashMap<>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                parameters.put(key, in.readString());
            }
        }
        return new PaymentRequest(url, headers, parameters);
    }
}
