package prompt;

import androidx.lifecycle.ViewModel;

/** The biometric prompt's state as R8 merged it into the app: events is the client callback, created on first use. */
public final class PromptViewModel extends ViewModel {
    public PromptEvents events;
}
