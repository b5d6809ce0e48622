/*
 * Input callback for a KeyInputColumnView that receives each new string and returns Unit, as
 * Kotlin's Function1 requires. Every type clears the view's error state. Only type 1 also updates
 * the description and passes the text on to the view's own listener.
 */
package app.ui.helpers;

import android.widget.TextView;

import lang.Unit2;
import kotlin.jvm.functions.Function1;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;
import kotlin.jvm.internal.Intrinsics;

public final class KeyInputHandler implements Function1 {
    public final int type;
    public final KeyInputColumnView view;

    public KeyInputHandler(KeyInputColumnView keyInputColumnView, int i) {
        this.type = i;
        this.view = keyInputColumnView;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        kotlin.Unit unit = Unit2.INSTANCE;
        KeyInputColumnView keyInputColumnView = this.view;
        // The argument is cast to String without a check, so callers must pass a String. The null
        // check that follows then rejects null.
        String str = (String) obj;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                keyInputColumnView.applyErrorState(false);
                return unit;
            case 1: {
                int defaultValue = KeyInputColumnView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(str, "it");
                // Applies only to views that set requireDisplayDescriptionOnInput. It passes
                // whether the description text is non-empty to the animated visibility helper.
                if (keyInputColumnView.requireDisplayDescriptionOnInput) {
                    TextView textView = keyInputColumnView.getDescription();
                    CharSequence text = textView.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault(textView, text.length() > 0, false, 4);
                }
                // Type 1 clears the error only while it is shown, while the other types clear it
                // unconditionally.
                if (keyInputColumnView.isErrorShown()) {
                    keyInputColumnView.applyErrorState(false);
                }
                // The view's own onInput listener receives the text last, after the description
                // and error state are updated.
                keyInputColumnView.getOnInput().invoke(str);
                return unit;
            }
            case 2:
                Intrinsics.checkNotNullParameter(str, "it");
                keyInputColumnView.applyErrorState(false);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                keyInputColumnView.applyErrorState(false);
                return unit;
        }
    }
}
