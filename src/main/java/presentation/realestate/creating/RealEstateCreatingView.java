package presentation.realestate.creating;

import app.selratra.base.BaseView;

/** Screen contract of the real estate creating flow; RealEstateCreatingPresenter casts it to RealEstateCreatingFragment for redraws. */
public interface RealEstateCreatingView extends BaseView {
    void showLoadingState(int state);
}
