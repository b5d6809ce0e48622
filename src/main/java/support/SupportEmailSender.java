package support;

import android.content.Context;

import app.selratra.parcel.SwitchTask;

/** Sends the tech-support e-mail filled from the support information (SwitchTask kind 24 builds and starts it). */
public final class SupportEmailSender {
    private SupportEmailSender() {
    }

    public static void sendSupportEmail(Context context, SupportInformation supportInformation) {
        new SwitchTask(context, 24, supportInformation).invoke();
    }
}
