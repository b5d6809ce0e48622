/*
 * Keeps pass-creation state for the PassPersonCreatingFragment view: form key-values, actions,
 * visitors, pending items and paging. The presenter's lists are filled in place by callbacks such
 * as PassFormCallback. loadVisitors subscribes to the visitor list through the settings
 * interactor, and setViewState forwards non-zero codes to the view.
 */
package pass.callbacks;

import app.selratra.base.BasePresenter;

import app.selratra.ru.selratra.domain.models.Page;
import app.selratra.ru.selratra.domain.models.pass.Person;

import collections.SwitchCallback;

import app.ui.list2.MultiplexedCallback;

import r2.CatalogInteractor;
import r2.SettingsInteractor;

import callbacks.ActionCallback;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PassCreatePresenter extends BasePresenter {
    public static final int NONE = 0;
    public final ArrayList actions;
    public final ArrayList keyValues;
    public final ArrayList pendingItems;
    public final Page page;
    public final int pageSize;
    public final CatalogInteractor passUseCase;
    public Person person;
    public final SettingsInteractor visitorUseCase;
    public final ArrayList visitors;

    public PassCreatePresenter(CatalogInteractor passUseCase, SettingsInteractor visitorUseCase) {
        super();
        Intrinsics.checkNotNullParameter(passUseCase, "passUseCase");
        Intrinsics.checkNotNullParameter(visitorUseCase, "visitorUseCase");
        this.passUseCase = passUseCase;
        this.visitorUseCase = visitorUseCase;
        this.keyValues = new ArrayList();
        this.actions = new ArrayList();
        this.visitors = new ArrayList();
        this.pendingItems = new ArrayList();
        // The Page is built from 1 and 25, where 25 repeats pageSize; the two are set separately,
        // so changing one leaves the other as it was.
        this.pageSize = 25;
        this.page = new Page(1, 25);
    }

    public final void loadVisitors(int i, String str) {
        ActionCallback actionCallback = new ActionCallback(this, 8, str);
        // Both callbacks wrap the same ActionCallback built from str. Kind 0 takes a Throwable and
        // kind 1 a List, and either way the same listener runs.
        CompletionCallback completionCallback = new CompletionCallback(actionCallback, 0);
        CompletionCallback completionCallback2 = new CompletionCallback(actionCallback, 1);
        // State 1 reaches the view before the request is subscribed.
        setViewState(1);
        SettingsInteractor settingsInteractor = this.visitorUseCase;
        // getList receives three nulls, and its result is wrapped twice by the interactor before
        // safeSubscribe. The List-typed callback is handed to MultiplexedCallback and the
        // Throwable-typed one to SwitchCallback.
        safeSubscribe(settingsInteractor.wrapObservable(settingsInteractor.wrapCompletable(settingsInteractor.settingsRepository.getList(null, null, null))), new MultiplexedCallback(this, 29, completionCallback2), new SwitchCallback(completionCallback, this));
    }

    public final void setViewState(int state) {
        // Code 0 (NONE) is dropped. Any other code, such as 1 from loadVisitors, goes to
        // showErrorCode, and nothing happens when no view is attached.
        if (state != 0) {
            PassPersonCreatingFragment fragment = (PassPersonCreatingFragment) getView();
            if (fragment != null) {
                fragment.showErrorCode(state);
            }
        }
    }
}
