/*
 * Runs one of three actions when invoked, with kind choosing the action and the cast applied to
 * target. Kinds 0 and 1 call the AppNotificationView's rate-by-actions callback with the stored
 * checked flag and the string "true" or "false". Any other kind treats target as a
 * PinCodeSettingFragment: it sets the fingerprint switch to the opposite of checked and, while the
 * fragment has a context, shows the no-finger dialog. Every path that completes returns
 * Unit2.INSTANCE.
 */
package app.ui.list2;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.data.repositories.UiActionFunction;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;

import auth.biometric.PinCodeSettingFragment;

import lang.Unit2;

import dialogs.DialogHelper;

import app.selratra.parcel.BinaryActionDispatcher;

import kotlin.jvm.functions.Function0;

import intrinsics.Checks;

import ru.selratra.sdk.uikit.view.AppNotificationView;

import app.ui.helpers.ColoredText;

import themes.Theme;

public final class FingerprintToggleAction implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean checked;

    public FingerprintToggleAction(Object target, boolean checked, int kind) {
        this.kind = kind;
        this.target = target;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        // target must be of the type the kind expects; a mismatch throws ClassCastException at the
        // cast.
        switch (kind) {
            case 0:
                ((AppNotificationView) target).getOnClickActionRateByActions().invoke(checked, Boolean.TRUE.toString());
                break;
            case 1:
                ((AppNotificationView) target).getOnClickActionRateByActions().invoke(checked, Boolean.FALSE.toString());
                break;
            default:
                PinCodeSettingFragment pinCodeSettingFragment = (PinCodeSettingFragment) target;
                com.google.crypto.tink.internal.r_2 binding = pinCodeSettingFragment.binding;
                if (binding != null) {
                    ((SwitchCompat) binding.t).setChecked(!checked);
                    Context context = pinCodeSettingFragment.getContext();
                    // A fragment without a context skips the dialog but keeps the switch change
                    // already made.
                    if (context != null) {
                        String noFinger = pinCodeSettingFragment.getString(R.string.no_finger);
                        Checks.checkNotNullExpressionValue(noFinger, "getString(...)");
                        // The message text is tinted with the theme's message color and the
                        // settings button with its action color. Both are resolved through
                        // requireContext on the same fragment.
                        ColoredText coloredText = new ColoredText(noFinger, pinCodeSettingFragment.getTheme().messageColor(pinCodeSettingFragment.requireContext()));
                        Theme theme = pinCodeSettingFragment.getTheme();
                        String actionSettings = pinCodeSettingFragment.getString(R.string.action_settings);
                        Checks.checkNotNullExpressionValue(actionSettings, "getString(...)");
                        ColoredText coloredText2 = new ColoredText(actionSettings, pinCodeSettingFragment.getTheme().actionColor(pinCodeSettingFragment.requireContext()));
                        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(4, pinCodeSettingFragment);
                        UiActionFunction uiActionFunction = new UiActionFunction(14);
                        BinaryActionDispatcher binaryActionDispatcher = new BinaryActionDispatcher(4);
                        String string = context.getString(R.string.clear_ok);
                        Checks.checkNotNullExpressionValue(string, "getString(...)");
                        // The positive button reads its label and color from the local context
                        // rather than from the fragment's theme, unlike the two texts above.
                        DialogHelper.showDialog(context, null, coloredText, theme, true, uiActionFunction, coloredText2, lambdaDispatcher, null, binaryActionDispatcher, new ColoredText(string, context.getColor(R.color.colorTextDialogButtonPositive)), new BinaryActionDispatcher(5));
                        break;
                    }
                } else {
                    // A null binding ends in an exception naming "binding". The throw null that
                    // follows makes sure this branch never reaches the break.
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                break;
        }
        return Unit2.INSTANCE;
    }
}
