/*
 * RecyclerView holder that looks up the MeterHistoryRowView with id valueMeterHistoryRow once,
 * when created, so binding code can reuse the reference.
 */
package pass.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.MeterHistoryRowView;
import kotlin.jvm.internal.Intrinsics;

public final class MeterHistoryRowHolder extends RecyclerView.ViewHolder {
    public final MeterHistoryRowView meterHistoryRow;

    public MeterHistoryRowHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.valueMeterHistoryRow);
        // A layout without that id fails here with an exception rather than later during binding.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.meterHistoryRow = (MeterHistoryRowView) findViewById;
    }
}
