/*
 * Declares no members of its own and only inherits from ErrorCodeView.
 */
package app.accounts;

import app.selratra.base.ErrorCodeView;

public interface AccountsContract extends ErrorCodeView {

}
