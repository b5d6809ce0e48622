/*
 * Loads a news item's details through the PromoInteractor and hands them to the
 * NewsDetailsFragment. The account and organization ids are read once from SecurePrefs in the
 * constructor and passed to the promo repository each time a view attaches. On success,
 * loadDetails continues in MarkNewsReadAction, and failures go to an ActionDispatcher.
 */
package news.details;

import app.dispatch.ActionDispatcher;

import app.selratra.ru.selratra.fcm.PushActivityActionFunction;
import app.selratra.ru.selratra.fcm.PushActivityFunction;

import calendar.CallbackDispatcher;

import kotlin.jvm.functions.Function1;

import r2.PromoInteractor;

import app.selratra.base.BasePresenter;
import app.selratra.base.BaseView;

import app.secure.SecurePrefs;

import kotlin.jvm.internal.Intrinsics;

import text.NumbersKt;

public final class NewsDetailsPresenter extends BasePresenter {

   public final PromoInteractor useCase;
   public long accountId;
   public long orgId;

   public NewsDetailsPresenter(PromoInteractor newsUseCase, SecurePrefs sharedPreferencesManager) {
      Intrinsics.checkNotNullParameter(newsUseCase, "newsUseCase");
      Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
      this.useCase = newsUseCase;
      Long parsedAccountId;
      String accountId = sharedPreferencesManager.getAccountId();
      // When the stored string is null or toLongOrNull returns null, accountId becomes -1; orgId
      // below follows the same rule.
      this.accountId = (accountId == null || (parsedAccountId = NumbersKt.toLongOrNull(accountId)) == null) ? -1L : parsedAccountId;
      long orgId = -1L;
      String organizationId = sharedPreferencesManager.getOrganizationId();
      if (organizationId != null) {
         Long parsedOrgId = NumbersKt.toLongOrNull(organizationId);
         if (parsedOrgId != null) {
            orgId = parsedOrgId;
         }
      }
      this.orgId = orgId;
   }

   public static void loadDetails(NewsDetailsPresenter presenter, long newsId, PushActivityFunction action, PushActivityActionFunction showError, int i) {
      Function1 onLoaded = showError;
      Object onError = action;
      int errorCode = 5;
      // Bits of i pick defaults: bit 2 switches the shown code from 5 to 1, bit 4 replaces action
      // with CallbackDispatcher(21), and bit 8 replaces showError with CallbackDispatcher(22).
      // With i = 6 the code is 1 and action is replaced, while showError is kept.
      if ((i & 2) != 0) {
         errorCode = 1;
      }
      if ((i & 4) != 0) {
         onError = new CallbackDispatcher(21);
      }
      if ((i & 8) != 0) {
         onLoaded = new CallbackDispatcher(22);
      }
      NewsDetailsFragment view = (NewsDetailsFragment) presenter.getView();
      if (view != null) {
         view.showErrorCode(errorCode);
      }
      PromoInteractor useCase = presenter.useCase;
      final long j = newsId;
      // The fourth parameter (showError) ends up as the success continuation and the third
      // (action) as the error handler.
      final MarkNewsReadAction markNewsReadAction = new MarkNewsReadAction(presenter, j, onLoaded);
      final ActionDispatcher actionDispatcher = new ActionDispatcher(presenter, 29, onError);
      presenter.safeSubscribe(useCase.wrapObservable(useCase.wrapCompletable(useCase.promoRepository.getDetails(j))), markNewsReadAction, actionDispatcher);
   }

   public final void attachView(NewsDetailsFragment view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // The base attach runs first; then the repository gets the ids parsed in the constructor.
      super.attach(view);
      PromoInteractor useCase = this.useCase;
      useCase.promoRepository.setAccountId(this.accountId);
      useCase.promoRepository.setOrgId(this.orgId);
   }

   @Override
   public final void attach(BaseView view) {
      // Any view that is not a NewsDetailsFragment fails this cast with a ClassCastException.
      attachView((NewsDetailsFragment) view);
   }
}
