/*
 * Supplies either the result of opening notification settings with the captured context, or one of
 * two DataStore files under the firebaseSessions path, depending on the type code. The file
 * branches resolve the path against the context through a helper, pass the file to
 * DataStoreFiles.prepare and return that same File.
 */
package app.selratra.ru.selratra.fcm;

import android.content.Context;

import com.google.android.gms.internal.measurement.d5_2;

import kotlin.jvm.functions.Function0;

import java.io.File;

import sessions.DataStoreFiles;

public final class SessionFileSupplier implements Function0 {
   public final int type;
   public final Context context;

   public SessionFileSupplier(Context context, int type) {
      this.type = type;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         case 0:
            // Type 0 returns whatever openNotificationSettings returns, so this supplier's result
            // type depends on type.
            return PushPresenter.openNotificationSettings(this.context);
         case 1: {
            File file = d5_2.n(this.context, "firebaseSessions/sessionConfigsDataStore.data");
            // prepare runs before the file is returned, so callers receive it only after that
            // step.
            DataStoreFiles.prepare(file);
            return file;
         }
         default: {
            // Any type other than 0 or 1 selects the session data file instead of the session
            // configs file.
            File file = d5_2.n(this.context, "firebaseSessions/sessionDataStore.data");
            DataStoreFiles.prepare(file);
            return file;
         }
      }
   }
}
