/*
 * Switch lookup table over Status ordinals: SUCCESS maps to case 1, and every other status maps to
 * 0, as does SUCCESS itself if NoSuchFieldError is caught.
 */
package app.account.delete;

import app.selratra.ru.selratra.domain.models.Status;

public abstract class StatusSwitchMap {

    public static final /* synthetic */ int[] $SwitchMap$app$selratra$ru$selratra$domain$models$Status;

    static {
        int[] iArr = new int[Status.values().length];
        try {
            iArr[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$selratra$ru$selratra$domain$models$Status = iArr;
    }
}
