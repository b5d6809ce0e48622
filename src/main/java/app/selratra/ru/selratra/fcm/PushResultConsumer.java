/*
 * Adapts one Kotlin callback to both the activity-result callback and the RxJava Consumer
 * interface. An activity result is cast to Boolean and passed, with the callback, to
 * PushPresenter.onPermissionResult, whatever the type. As a Consumer, every type passes the
 * received value straight to the callback.
 */
package app.selratra.ru.selratra.fcm;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import androidx.activity.result.ActivityResultCallback;

public final class PushResultConsumer implements ActivityResultCallback, Consumer {
   public final int type;
   public final Function1 callback;

   public PushResultConsumer(Function1 callback, int type) {
      this.type = type;
      this.callback = callback;
   }

   @Override
   public void onActivityResult(Object result) {
      // A result that is not a Boolean throws ClassCastException here.
      PushPresenter.onPermissionResult(this.callback, (Boolean) result);
   }

   @Override
   public void accept(Object result) {
      // All three branches do the same thing, so type does not change what accept does.
      switch (this.type) {
         case 1: {
            this.callback.invoke(result);
            return;
         }
         case 2: {
            this.callback.invoke(result);
            return;
         }
         default: {
            this.callback.invoke(result);
            return;
         }
      }
   }
}
