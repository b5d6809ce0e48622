package prompt;

import androidx.fragment.app.Fragment;

/** The biometric prompt's host fragment as R8 merged it into the app; RunnableDispatcher kinds 16 and 17 report to its view model's events. */
public final class PromptFragment extends Fragment {
    public PromptViewModel viewModel;
}
