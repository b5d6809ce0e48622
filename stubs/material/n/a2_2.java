// Stand-in for appcompat's ListPopupWindow touch state (mResizePopupRunnable, mHandler, mPopup are package-private in appcompat 1.3.1).
package n;

import android.os.Handler;
import android.widget.PopupWindow;

/** appcompat's ListPopupWindow under the name R8 gave it: H its resize runnable, L its handler, P its popup. */
public class a2_2 {
    public y1_2 H;
    public Handler L;
    public PopupWindow P;
}
