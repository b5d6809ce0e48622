/*
 * Creates one shared INSTANCE of this ViewUtils subclass during class initialization; it has no
 * members of its own.
 */
package r2;

import views.ViewUtils;

public final class FourthViewHolderHelper extends ViewUtils {
    
    public static final FourthViewHolderHelper INSTANCE;
    
    static {
        FourthViewHolderHelper instance = new FourthViewHolderHelper();
        INSTANCE = instance;
    }
}
