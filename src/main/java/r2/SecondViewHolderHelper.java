/*
 * Creates one shared INSTANCE of this ViewUtils subclass at class load; it declares no members.
 */
package r2;

import views.ViewUtils;

public final class SecondViewHolderHelper extends ViewUtils {
    
    public static final SecondViewHolderHelper INSTANCE;
    
    static {
        SecondViewHolderHelper instance = new SecondViewHolderHelper();
        INSTANCE = instance;
    }
}
