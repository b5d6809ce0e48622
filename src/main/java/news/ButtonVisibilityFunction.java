/*
 * A single callback whose type picks one of three checks; each check writes its answer into a
 * shared BoolHolder and returns Unit2.INSTANCE. Type 0 sets the flag to true for the PIONER and
 * INTERUYUT flavors and leaves it as it was for any other flavor. Type 1 copies the visibility of
 * a group's "send_result" button, and any other type copies the visibility of its "revote" button.
 */
package news;

import app.selratra.ru.selratra.domain.models.Flavor;
import app.selratra.ru.selratra.domain.models.form_v2.Button;
import app.selratra.ru.selratra.domain.models.form_v2.Group;

import com.bumptech.glide.ButtonUtils;

import lang.Unit2;

import kotlin.jvm.functions.Function1;

import runtime.BoolHolder;
import runtime.NullChecks;

public final class ButtonVisibilityFunction implements Function1 {
    public final int type;
    /**
     * The holder is written here but never reset. When no flavor matches or the named button is
     * absent, it keeps whatever value the caller gave it.
     */
    public final BoolHolder result;

    public ButtonVisibilityFunction(BoolHolder boolHolder, int i) {
        this.type = i;
        this.result = boolHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        BoolHolder boolHolder = this.result;
        switch (i) {
            case 0:
                Flavor flavor = (Flavor) obj;
                NullChecks.checkParameter(flavor, "it");
                switch (flavor) {
                    case PIONER:
                    case INTERUYUT:
                        boolHolder.value = true;
                        break;
                }
                return Unit2.INSTANCE;
            case 1:
                Group group = (Group) obj;
                NullChecks.checkParameter(group, "group");
                Button button = ButtonUtils.findButton("send_result", group.getButtons());
                // A group without the named button leaves the holder unchanged rather than forcing
                // it to false.
                if (button != null) {
                    boolHolder.value = button.getVisible();
                }
                return Unit2.INSTANCE;
            default:
                Group group2 = (Group) obj;
                NullChecks.checkParameter(group2, "group");
                Button button2 = ButtonUtils.findButton("revote", group2.getButtons());
                if (button2 != null) {
                    boolHolder.value = button2.getVisible();
                }
                return Unit2.INSTANCE;
        }
    }
}
