/*
 * Turns loaded supporting information into a tech support e-mail. When the presenter's view is
 * attached and has a Context, it fills a SENDTO mailto intent with the recipient, a subject chosen
 * by index and a body formatted from the device and account details, then shows a chooser. With no
 * view or no Context, the information is dropped without any message.
 */
package support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.SupportingInformation;

import com.google.android.gms.internal.measurement.d5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import presentation.menu.MoreFragment;

/** Opens an e-mail chooser with a tech support letter filled from the supporting information. */
public final class TechSupportEmailAction implements Function1 {

    public final SupportPresenter presenter;

    /**
     * Index into the tech_support_array_subject resource array. An index outside the array throws
     * ArrayIndexOutOfBoundsException before any intent is started.
     */
    public final int subjectIndex;

    public TechSupportEmailAction(SupportPresenter presenter, int i) {
        this.presenter = presenter;
        this.subjectIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SupportingInformation supportingInformation = (SupportingInformation) obj;
        Intrinsics.checkNotNullParameter(supportingInformation, "it");
        SupportView2 supportView2 = (SupportView2) this.presenter.getView();
        if (supportView2 != null) {
            // The attached view must be MoreFragment; any other SupportView2 implementation fails
            // this cast.
            MoreFragment moreFragment = (MoreFragment) supportView2;
            Context context = moreFragment.getContext();
            if (context != null) {
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", (String[]) d5_2.C(context.getString(R.string.tech_support_recipient_email)).toArray(new String[0]));
                String str = context.getResources().getStringArray(R.array.tech_support_array_subject)[this.subjectIndex];
                Intrinsics.checkNotNullExpressionValue(str, "get(...)");
                intent.putExtra("android.intent.extra.SUBJECT", str);
                // The arguments fill the body resource's placeholders in order: Android version,
                // phone model, app version, account number, organization name and user e-mail.
                // Reordering either the arguments or the placeholders mixes these values up.
                String string = context.getString(R.string.tech_support_body, Integer.valueOf(supportingInformation.getAndroidVersion()), supportingInformation.getModelPhone(), supportingInformation.getApplicationVersion(), supportingInformation.getNumberPersonalAccount(), supportingInformation.getNameOrganization(), supportingInformation.getUserEmail());
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                intent.putExtra("android.intent.extra.TEXT", string);
                Intent createChooser = Intent.createChooser(intent, "Email:");
                // A failure to start the chooser is caught and ignored, so the user simply sees
                // nothing.
                try {
                    context.startActivity(createChooser);
                } catch (Exception unused) {
                }
            }
        }
        return unit;
    }
}
