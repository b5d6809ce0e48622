/*
 * Single-argument callback whose kind picks how the menu reacts. Kind 0 takes a tapped MenuItem
 * and acts on its id: account-type ids, a fixed set of section ids each passed as a screen
 * argument to setRightButton, "cameras" which starts a camera load, and any other id, which is
 * created as a fragment by class name and pushed onto the nearest enclosing tab. The camera load
 * reports back through new instances of this class with kinds 1, 2 and 3, which set loading state
 * 5 and choose a camera screen. Every kind returns Unit.
 */
package presentation.menu;

import app.selratra.parcel.AccountArg;
import app.selratra.parcel.MenuScreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.data.local.models.MenuItem;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraInfo;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraKeyValue;

import vote.result.TypedPayload;

import kotlin.Unit;

import documents.PinState;
import documents.PinScreen;

import app.presentation.appeals.AppealsArg;
import app.presentation.appeals.AppealsWrapper;

import app.realestate.account.ChooseAccountScreen;
import app.realestate.account.ChooseAccountScreen;

import java.util.List;

import main.tabs.NewsArg;
import main.tabs.NewsWrapper;

import kk.StringComparison;

import pass.screen.Arg;
import pass.screen.ArgPage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.requests.ui.ChoosingAccountArg;
import app.requests.ui.RequestsScreenRoute;

import videocamera.CameraArgs;
import videocamera.CameraWrapper;
import videocamera.CameraPresenter;

import videocamera2.CameraSelection;

import app.selratra.base.BaseMainFragment;
import app.selratra.base.BaseTabFragment;

import x7.VoteArg;
import x7.VoteWrapper;

import arguments.ArgParams;
import arguments.ArgWrapper;

public final class MenuItemClickHandler implements Function1 {
    public final int kind;
    public final MoreFragment fragment;

    public MenuItemClickHandler(MoreFragment moreFragment, int kind) {
        this.kind = kind;
        this.fragment = moreFragment;
    }

    @Override // qh.Callback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MoreFragment moreFragment = this.fragment;
        switch (kind) {
            case 0:
                MenuItem menuItem = (MenuItem) obj;
                Intrinsics.checkNotNullParameter(menuItem, "it");
                String id = menuItem.getId();
                // house, apartment and organization share the final else branch, which passes the
                // item's own id into AccountArg.
                if (!StringComparison.equals("house", id, false) && !StringComparison.equals("apartment", id, false) && !StringComparison.equals("organization", id, false)) {
                    if (StringComparison.equals("payments_history", id, false)) {
                        BaseMainFragment.setRightButton(moreFragment, new ArgWrapper(new ArgParams(false)));
                    } else if (StringComparison.equals("appeals", id, false)) {
                        BaseMainFragment.setRightButton(moreFragment, new AppealsWrapper(new AppealsArg(false)));
                    } else if (StringComparison.equals("requests", id, false)) {
                        BaseMainFragment.setRightButton(moreFragment, new RequestsScreenRoute(new ChoosingAccountArg(false)));
                    } else if (StringComparison.equals("vote", id, false)) {
                        BaseMainFragment.setRightButton(moreFragment, new VoteWrapper(new VoteArg(false)));
                    } else if (StringComparison.equals("news", id, false)) {
                        BaseMainFragment.setRightButton(moreFragment, new NewsWrapper(new NewsArg(false)));
                    } else if (StringComparison.equals("documents", id, false)) {
                        BaseMainFragment.setRightButton(moreFragment, new PinScreen(new PinState(false)));
                    } else if (StringComparison.equals("real_estate", id, false)) {
                        BaseMainFragment.setRightButton(moreFragment, new ChooseAccountScreen(new app.realestate.account.AccountArg(false)));
                    } else if (StringComparison.equals("cameras", id, false)) {
                        // Loading state 6 is set before the load starts; each camera callback then
                        // sets 5.
                        MoreFragment.updateLoadingState(moreFragment, 6);
                        CameraPresenter videoCameraListPresenter = moreFragment.videoCameraListPresenter;
                        // An uninitialised videoCameraListPresenter throws here, so no load is
                        // started.
                        if (videoCameraListPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("videoCameraListPresenter");
                            throw null;
                        }
                        // Kinds 1, 2 and 3 become the load's callbacks; kind 2 expects a Throwable
                        // and kind 3 the list of cameras.
                        CameraPresenter.load(videoCameraListPresenter, 0, new MenuItemClickHandler(moreFragment, 1), new MenuItemClickHandler(moreFragment, 2), new MenuItemClickHandler(moreFragment, 3), 1);
                    } else if (StringComparison.equals("pass", id, false)) {
                        BaseMainFragment.setRightButton(moreFragment, new ArgPage(new Arg(false)));
                    } else {
                        // Any other item names a fragment class that is opened in the parent tab.
                        String fragmentName = menuItem.getFragmentName();
                        // TAB_ROOTS can substitute another class name; a name with no entry is
                        // used unchanged.
                        fragmentName = BaseTabFragment.TAB_ROOTS.getOrDefault(fragmentName, fragmentName);
                        FragmentFactory fragmentFactory = moreFragment.getChildFragmentManager().getFragmentFactory();
                        moreFragment.requireContext().getClassLoader();
                        // Goes through the child FragmentManager's factory with the context's
                        // class loader, so fragmentName must name a loadable Fragment class.
                        Fragment instance = fragmentFactory.instantiate(moreFragment.requireContext().getClassLoader(), fragmentName);
                        Intrinsics.checkNotNullExpressionValue(instance, "instantiate(...)");
                        BaseTabFragment tabFragment = null;
                        Fragment parent = moreFragment.getParentFragment();
                        while (parent != null && !(parent instanceof BaseTabFragment)) parent = parent.getParentFragment();
                        if (parent instanceof BaseTabFragment) {
                            tabFragment = (BaseTabFragment) parent;
                        }
                        if (tabFragment != null) {
                            tabFragment.pushFragment(instance);
                        }
                    }
                } else {
                    BaseMainFragment.setRightButton(moreFragment, new MenuScreen(new AccountArg(menuItem.getId(), false)));
                }
                break;
            // Kinds 1 and 2 both open the camera screen with no list; kind 2 receives the load's
            // Throwable and kind 1 ignores its argument.
            case 1:
                MoreFragment.updateLoadingState(moreFragment, 5);
                BaseMainFragment.setRightButton(moreFragment, new CameraWrapper(new CameraArgs(false, null)));
                break;
            case 2:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                MoreFragment.updateLoadingState(moreFragment, 5);
                BaseMainFragment.setRightButton(moreFragment, new CameraWrapper(new CameraArgs(false, null)));
                break;
            default:
                List<VideoCameraInfo> list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "content");
                MoreFragment.updateLoadingState(moreFragment, 5);
                // Example: three cameras go to CameraWrapper with the whole list; exactly one
                // becomes a CameraSelection passed to setLeftButton; an empty list only sets
                // loading state 5.
                boolean several = list.size() > 1;
                boolean single = list.size() == 1;
                if (several) {
                    BaseMainFragment.setRightButton(moreFragment, new CameraWrapper(new CameraArgs(false, list)));
                } else if (single) {
                    VideoCameraInfo videoCameraInfo = list.get(0);
                    List<VideoCameraInfo.Image> images = videoCameraInfo.getImages();
                    // The first image, or null when the camera has none.
                    VideoCameraInfo.Image image = images.isEmpty() ^ true ? videoCameraInfo.getImages().get(0) : null;
                    VideoCameraKeyValue infoId = videoCameraInfo.getInfoId();
                    // The id comes from infoId's value when present, otherwise from the camera's
                    // own value.
                    String value = infoId != null ? infoId.getValue() : null;
                    if (value == null) {
                        value = videoCameraInfo.getValue();
                    }
                    BaseMainFragment.setLeftButton(moreFragment, new TypedPayload(9, new CameraSelection(value, videoCameraInfo, image, moreFragment.requireActivity().getString(R.string.title_video_camera_details_default))));
                }
                break;
        }
        return unit;
    }
}
