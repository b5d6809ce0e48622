/*
 * Implements a one-argument callback whose behaviour depends on the type code given at
 * construction, with three captured objects and a flag read differently for each type. Type 0
 * treats the argument as a loaded personal account and forwards it, with the captured task, args
 * supplier and activity, to PushHandlingActivity.onAccountLoaded. Any other type treats the
 * argument as a support action chosen on an error view. When the flag is set it first sends a
 * support email, and in both cases it then passes the action to the captured callback.
 */
package app.selratra.ru.selratra.fcm;

import android.content.Context;
import android.view.View;

import account.model.PersonalAccountPresentationModel;
import lang.Unit2;
import support.SupportEmailSender;
import errorview.ErrorScreenState;
import kotlin.jvm.functions.Function1;
import support.SupportInformation;
import app.ui.list2.SupportAction;

import ru.selratra.sdk.uikit.view.LocalErrorView;
import kotlin.jvm.internal.Intrinsics;

public final class PushActionConsumer implements Function1 {
   /**
    * Selects the branch in invoke: 0 means account-loaded handling, and every other value means
    * error-view support handling.
    */
   public final int type;
   /**
    * Used only by invoke. For type 0 it is passed as the first argument of onAccountLoaded, and
    * for other types it decides whether a support email goes out before the callback.
    */
   public final boolean flag;
   /**
    * first, second and third are untyped captures whose meaning depends on type, and invoke casts
    * them, so a capture that does not match its type fails with ClassCastException when invoke
    * runs.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   public PushActionConsumer(int type, Object first, Object second, Object third, boolean flag) {
      this.type = type;
      this.flag = flag;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.type) {
         case 0: {
            PushActionTask action = (PushActionTask) this.first;
            PushActivityArgsSupplier args = (PushActivityArgsSupplier) this.second;
            PushHandlingActivity activity = (PushHandlingActivity) this.third;
            PersonalAccountPresentationModel account = (PersonalAccountPresentationModel) obj;
            // Returns whatever onAccountLoaded returns, while the other branch always returns
            // Unit.
            return PushHandlingActivity.onAccountLoaded(this.flag, action, args, activity, account);
         }
         default: {
            View errorView = (LocalErrorView) this.first;
            ErrorScreenState screenState = (ErrorScreenState) this.second;
            Function1 errorActionCallback = (Function1) this.third;
            SupportAction action = (SupportAction) obj;
            // A null action throws here, before any email is sent or the callback runs.
            Intrinsics.checkNotNullParameter(action, "action");
            if (this.flag) {
               Context context = errorView.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
               // The email is sent before the callback receives the action, using the error view's
               // context because this object holds no context of its own.
               SupportEmailSender.sendSupportEmail(context, (SupportInformation) screenState.supportInfo);
               errorActionCallback.invoke(action);
            } else {
               errorActionCallback.invoke(action);
            }

            return Unit2.INSTANCE;
         }
      }
   }
}
