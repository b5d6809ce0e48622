/*
 * Creates one shared INSTANCE of this ViewUtils subclass at class load; it has no members of its
 * own.
 */
package r2;

import views.ViewUtils;

public final class ThirdViewHolderHelper extends ViewUtils {
    
    public static final ThirdViewHolderHelper INSTANCE;
    
    static {
        ThirdViewHolderHelper instance = new ThirdViewHolderHelper();
        INSTANCE = instance;
    }
}
