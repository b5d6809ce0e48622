/*
 * Forwards input from a SelectingItemFragment, with kind choosing the role: 0 passes typed text to
 * the fragment's callback, and any other value passes a chosen ActionItem to onSelectAction. After
 * an action is chosen, the fragment is dismissed unless it is an AttachFileFragment, which stays
 * open.
 */
package calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InputHandler implements Function1 {
    public final int kind;
    public final SelectingItemFragment fragment;

    public InputHandler(SelectingItemFragment selectingItemFragment, int i) {
        this.kind = i;
        this.fragment = selectingItemFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String input = (String) obj;
                Intrinsics.checkNotNullParameter(input, "input");
                SelectingItemFragment receiver = this.fragment;
                receiver.callback.invoke(input);
                // getClass throws if getArgs returns null.
                receiver.getArgs().getClass();
                return Unit.INSTANCE;
            default:
                ActionItem it = (ActionItem) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                SelectingItemFragment receiver2 = this.fragment;
                // The action handler runs before dismiss, while the fragment is still shown.
                receiver2.onSelectAction.invoke(it);
                if (!(receiver2 instanceof AttachFileFragment)) {
                    receiver2.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
