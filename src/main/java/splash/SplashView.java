/*
 * Declares no members of its own beyond those it inherits from BaseView.
 */
package splash;

import app.selratra.base.BaseView;

public interface SplashView
    extends BaseView
{
}
