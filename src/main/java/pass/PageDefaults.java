/*
 * Shared Page instances that start at page 1. Callers that advance them change the state seen by
 * every later user.
 */
package pass;

import app.selratra.ru.selratra.domain.models.Page;

public abstract class PageDefaults {

    /**
     * PassPresenter loads transports with this page, whose limit is 250; the other two use a limit
     * of 25.
     */
    public static final Page largePage = new Page(1, 250);
    public static final Page defaultPage = new Page(1, 25);
    public static final Page secondaryPage = new Page(1, 25);

}
