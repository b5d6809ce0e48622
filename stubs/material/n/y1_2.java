// Stand-in for appcompat's ListPopupWindow.ResizePopupRunnable (package-private in appcompat 1.3.1).
package n;

/** appcompat's ListPopupWindow.ResizePopupRunnable under the name R8 gave it: the task that resizes the popup list. */
public interface y1_2 extends Runnable {
}
