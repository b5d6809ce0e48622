/*
 * Shared checked-change listener whose behaviour is chosen by kind, with target cast to the type
 * that kind expects. Kind 0 forwards the new state to a LambdaDispatcher. Kind 1 drives the
 * fingerprint switch on PinCodeSettingFragment: it checks for a PIN and for fingerprint hardware,
 * then stores the choice or reverts it. Any other kind forwards the event to a Chip's internal
 * listener. A target whose type does not match its kind fails with ClassCastException at the first
 * change.
 */
package pass.ui;

import android.hardware.fingerprint.FingerprintManager;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.selratra.ru.selratra.presentation.ui.view.InsuranceCardView;

import auth.biometric.PinCodeSettingFragment;

import com.google.android.material.chip.Chip;

import vote.result.LambdaDispatcher;

import kotlin.jvm.internal.Intrinsics;

import app.ui.list2.FingerprintToggleAction;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                LambdaDispatcher callback = (LambdaDispatcher) target;
                int defaultValue = 0;
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                // Only the boolean reaches the callback; the button itself is not passed on.
                callback.invoke(isChecked);
                return;
            }
            case 1: {
                PinCodeSettingFragment fragment = (PinCodeSettingFragment) target;
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                // Nothing happens unless the fragment's ignoreSwitchChange flag is true; when it
                // is false, the switch moves with no saved state and no revert.
                if (fragment.ignoreSwitchChange) {
                    boolean hasPinCode = fragment.getSharedPreferencesManager().isPinSet();
                    FingerprintManager manager = null;
                    if (hasPinCode) {
                        // Built before the hardware check but invoked only when the device lacks
                        // fingerprint hardware or has no enrolled fingerprints.
                        FingerprintToggleAction revertAction = new FingerprintToggleAction(fragment, isChecked, 2);
                        // If the "fingerprint" service is missing or is not a FingerprintManager,
                        // manager stays null, and the change is neither stored nor reverted.
                        Object systemService = fragment.requireActivity().getSystemService("fingerprint");
                        if (systemService instanceof FingerprintManager) {
                            manager = (FingerprintManager) systemService;
                        }
                        if (manager != null) {
                            if (manager.isHardwareDetected() && manager.hasEnrolledFingerprints()) {
                                // Stores the new switch state under FINGER_STATE; apply() writes
                                // asynchronously, so the call returns before the preference
                                // reaches disk.
                                fragment.getSharedPreferencesManager().getPrefs().edit().putBoolean("FINGER_STATE", isChecked).apply();
                            } else {
                                revertAction.invoke();
                            }
                        }
                    } else {
                        com.google.crypto.tink.internal.r_2 binding = fragment.binding;
                        // Reaching this branch before the fragment's binding is set throws an
                        // uninitialized-property exception rather than a NullPointerException.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // No PIN code yet: undo the toggle
                        ((SwitchCompat) binding.t).setChecked(!isChecked);
                    }
                }
                return;
            }
            default: {
                // With no listener set on the Chip, the change is a no-op.
                // The Chip's internal listener: material 1.4.0 keeps the field private, so it is read reflectively.
                CompoundButton.OnCheckedChangeListener listener;
                try {
                    // The field is looked up on Chip.class itself, so target must be a Chip or a
                    // subclass. A missing field or denied access surfaces as
                    // IllegalStateException.
                    java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
                    field.setAccessible(true);
                    listener = (CompoundButton.OnCheckedChangeListener) field.get(target);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                return;
            }
        }
    }
}
