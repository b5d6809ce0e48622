package app.selratra.parcel;

import android.os.Parcelable;

import java.lang.reflect.Field;

/** The public CREATORs of library Parcelables whose classes the library keeps package-private, looked up by class name. */
final class LibraryCreators {
    private LibraryCreators() {
    }

    /** The CREATOR of the named library class; the class itself is not public, so the field is opened first. */
    static Parcelable.Creator of(String className) {
        try {
            Field field = Class.forName(className).getField("CREATOR");
            field.setAccessible(true);
            return (Parcelable.Creator) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No CREATOR in " + className, e);
        }
    }
}
