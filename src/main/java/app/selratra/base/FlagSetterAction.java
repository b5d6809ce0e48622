/*
 * A no-argument callback over a shared BooleanRef that sets the flag to true each time it runs and
 * returns Unit. Whatever variant number it holds, invoke does the same thing, so through this
 * class the flag can only move from false to true, never back.
 */
package app.selratra.base;

import lang.Unit2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class FlagSetterAction implements Function0 {
    public final int variant;
    public final BooleanRef $visibleOnResume;

    public FlagSetterAction(BooleanRef booleanRef, int variant) {
        this.variant = variant;
        this.$visibleOnResume = booleanRef;
    }

    @Override // functions.Action2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$visibleOnResume.element = true;
                break;
            case 1:
                this.$visibleOnResume.element = true;
                break;
            case 2:
                this.$visibleOnResume.element = true;
                break;
            default:
                this.$visibleOnResume.element = true;
                break;
        }
        return Unit2.INSTANCE;
    }
}
