/*
 * Wraps a no-argument action and, depending on the type code, passes it to PushPresenter's token
 * request or refresh, or runs it itself. When run for a list, the action has an empty-list
 * fallback, and when run for its side effect the wrapper returns Unit.
 */
package app.selratra.ru.selratra.fcm;

import app.selratra.ru.selratra.domain.models.realestate.RealEstateExtensionsKt;

import lang.Unit2;

import kotlin.jvm.functions.Function0;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import ru.selratra.sdk.uikit.view.GroupFilesAttachmentsWithAddingView;
import kotlin.collections.CollectionsKt;

public final class PushValueSupplier implements Function0 {
   public final int type;
   public final Function0 action;

   public PushValueSupplier(Function0 action, int type) {
      this.type = type;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      Function0 action = this.action;
      switch (type) {
         case 0:
            // Types 0 and 1 pass the action on and return the PushPresenter result. The action is
            // not invoked here.
            return PushPresenter.requestToken(action);
         case 1:
            return PushPresenter.refreshToken(action);
         case 2: {
            List list;
            try {
               // lets the compiler accept the checked exception caught below
               if (false) {
                  throw (SSLPeerUnverifiedException) null;
               }
               // The action must return a List. An SSLPeerUnverifiedException from it gives an
               // empty list, while any other exception propagates.
               list = (List) action.invoke();
            } catch (SSLPeerUnverifiedException e) {
               list = CollectionsKt.emptyList();
            }
            return list;
         }
         case 3: {
            int state = GroupFilesAttachmentsWithAddingView.DEFAULT_STATE;
            // The action runs only for its side effect, and its return value is dropped.
            action.invoke();
            return Unit2.INSTANCE;
         }
         default:
            // The click lambda of RealEstateExtensions' display: runs the action, returns Unit.
            action.invoke();
            return Unit2.INSTANCE;
      }
   }
}
