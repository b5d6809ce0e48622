/*
 * Holds an offer file's required name and url, compared and hashed on both.
 */
package quadator.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модель фаила оферты
 */
public final class OfferFile2 {
    public final String name;
    public final String url;

    public OfferFile2(String name, String url) {
        // Both strings throw on null here, so hashCode can call them without checks.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        this.name = name;
        this.url = url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfferFile2)) {
            return false;
        }
        OfferFile2 offerFile = (OfferFile2) obj;
        if (Intrinsics.areEqual(this.name, offerFile.name) && Intrinsics.areEqual(this.url, offerFile.url)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // For name "a" (97) and url "b" (98) the hash is 97*31 + 98 = 3105.
        return this.url.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        // The value is labelled OfferFile, not OfferFile2.
        return "OfferFile(name=" + this.name + ", url=" + this.url + ")";
    }
}
