/*
 * Creates one shared INSTANCE of this ViewUtils subclass when the class loads; it declares no
 * members of its own.
 */
package r2;

import views.ViewUtils;

public final class FirstViewHolderHelper extends ViewUtils {
    
    public static final FirstViewHolderHelper INSTANCE;
    
    static {
        FirstViewHolderHelper instance = new FirstViewHolderHelper();
        INSTANCE = instance;
    }
}
