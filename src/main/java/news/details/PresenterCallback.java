/*
 * Acts as one of two presenter callbacks, chosen by kind, for the result of marking news read.
 */
package news.details;

import lang.Unit2;

import events.ActionBus;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterCallback implements Function1 {
    public final int kind;
    public final NewsDetailsPresenter presenter;

    public PresenterCallback(NewsDetailsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 takes the Boolean success result; the cast and the getClass call throw if it
            // is null or not a Boolean. When a view is attached, the item's ads id is posted as a
            // NewsIdAction.
            case 0:
                {
                    ((Boolean) obj).getClass();
                    NewsDetailsFragment newsDetailsFrag = (NewsDetailsFragment) this.presenter.getView();
                    if (newsDetailsFrag != null) {
                        new ActionBus(8);
                        ActionBus.send(new NewsIdAction(newsDetailsFrag.getArg().newsItem.getAdsId()));
                    }
                    return Unit2.INSTANCE;
                }
            // Any other kind treats obj as the error; after the null check it returns, and nothing
            // here reports the failure to the view.
            default:
                {
                    Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                    NewsDetailsFragment newsDetailsFrag2 = (NewsDetailsFragment) this.presenter.getView();
                    return Unit2.INSTANCE;
                }
        }
    }
}
