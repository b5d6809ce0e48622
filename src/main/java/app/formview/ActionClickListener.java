/*
 * Click listener for a field row's action views that asks the holder's form interactor to emit a
 * HIDDEN-type field event named "for action", with a bundle flagging an action click.
 */
package app.formview;

import android.view.View;

import app.selratra.ru.selratra.domain.models.form_v2.Field;

import kotlin.Pair;

import views.ViewUtils;

import r2.FormInteractor;

public final class ActionClickListener implements View.OnClickListener{
    public final int kind;
    public final FieldViewHolder holder;

    /**
     * kind picks the switch branch; FieldViewHolder passes 1 for the action button and 0 for the
     * edit view, and both branches emit the same event.
     */
    public ActionClickListener(FieldViewHolder fieldViewHolder, int i) {
        this.kind = i;
        this.holder = fieldViewHolder;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                // The interactor is read at click time, so the holder must already be bound or
                // getFormUseCase throws.
                FormInteractor formUseCase = holder.getFormUseCase();
                Field.Type type = Field.Type.HIDDEN;

                formUseCase.emitFieldEvent(type, "for action", ViewUtils.bundleOf(
                        new Pair("type_action_click", true)
                ));
                break;
            default:
                FormInteractor formUseCase2 = holder.getFormUseCase();
                Field.Type type2 = Field.Type.HIDDEN;
                formUseCase2.emitFieldEvent(type2, "for action", ViewUtils.bundleOf(
                            new Pair("type_action_click", true)
                    ));
                break;
        }
    }
}
