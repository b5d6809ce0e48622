package base;

import app.selratra.base.BaseView;

/** The marketplace categories screen as its presenter sees it: a BaseView with nothing added. */
public interface MarketplaceView extends BaseView {
}
