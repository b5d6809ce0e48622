package pincode2;

import androidx.fragment.app.Fragment;

import app.ui.pinmask.PinHost;
import ru.selratra.sdk.uikit.pinpad.view.InputPinMaskView;

/** A PIN entry screen: its pad writes digits into pinMaskView, which stays null until the view is bound. */
public abstract class PinCodeFragment extends Fragment implements PinHost {
    public InputPinMaskView pinMaskView;
}
