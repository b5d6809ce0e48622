/*
 * Login screen view type; it adds no members to BaseView.
 */
package app.login;

import app.selratra.base.BaseView;

public interface LoginView extends BaseView {
}
