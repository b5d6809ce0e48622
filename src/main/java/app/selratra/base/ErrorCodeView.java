/*
 * Extends the base view contract with a callback taking a numeric error code.
 */
package app.selratra.base;

public interface ErrorCodeView extends BaseView {
    void showErrorCode(int code);
}
