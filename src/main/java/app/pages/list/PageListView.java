/*
 * View contract for the page list, adding nothing to ErrorCodeView.
 */
package app.pages.list;

import app.selratra.base.ErrorCodeView;

public interface PageListView extends ErrorCodeView {}
