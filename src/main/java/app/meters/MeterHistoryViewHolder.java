/*
 * Binds one list row in one of two modes, fixed by the constructor used: a colored message card,
 * or a meter history entry. The history mode parses the model's newline-separated value and flow
 * strings into a table of period rows. When that gives no rows or fails, it shows a single period
 * row instead. It then toggles and themes the child views of the value view. Each bind resets the
 * visibility of every child, because holders are reused for different models.
 */
package app.meters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.counter.adapters.TalvoRiaDelegate;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.MessageView;
import app.selratra.ru.selratra.presentation.ui.view.MeterHistoryInitDividerView;
import app.selratra.ru.selratra.presentation.ui.view.MeterHistoryRowView;
import app.selratra.ru.selratra.presentation.ui.view.MeterHistoryTableView;
import app.selratra.ru.selratra.presentation.ui.view.MeterHistoryValueView;
import app.model.presentation.MessagePresentationModel;
import app.ui.helpers.UiExtensionsKt;

import com.google.android.gms.internal.measurement.CollectionHelpers;

import talvoria.TalvoRiaPresentationModel;

import themes.DarkTheme;
import themes.Theme;

import text.StringUtils;

import widgets.MessageType;
import pass.ui.MeterHistoryAdapter;
import pass.ui.MeterHistoryPeriod;
import pass.ui.MeterPeriodRows;
import pass.ui.PeriodTextStyle;

import kotlin.jvm.internal.Intrinsics;

import adapters.ModelAdapter;
import adapters.ModelViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MeterHistoryViewHolder extends ModelViewHolder {

    /**
     * Mode tag: 0 from the message constructor, 1 from the history constructor. bind casts
     * adapter, content and model by this tag, so it must stay consistent with both constructors.
     */
    public final int kind;
    public final ModelAdapter adapter;
    public final LinearLayout content;

    /**
     * Message mode: the view must contain messageView, or the null check throws here instead of
     * failing later at bind.
     */
    public MeterHistoryViewHolder(MeterMessageAdapter meterMessageAdapter, View view) {
        super(view);
        this.kind = 0;
        this.adapter = meterMessageAdapter;
        View findViewById = view.findViewById(R.id.messageView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.content = (MessageView) findViewById;
    }

    /**
     * History mode: the delegate's dataSource supplies the theme for every row, the table and the
     * divider.
     */
    public MeterHistoryViewHolder(TalvoRiaDelegate talvoRiaDelegate, View view) {
        super(view);
        this.kind = 1;
        this.adapter = talvoRiaDelegate;
        View findViewById = view.findViewById(R.id.valueMeterHistoryValue);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.content = (MeterHistoryValueView) findViewById;
    }

    @Override
    public final void bind(int index, Object model) {
        // Any kind other than 0 takes the history branch.
        switch (this.kind) {
            case 0: {
                MessagePresentationModel message = (MessagePresentationModel) model;
                Intrinsics.checkNotNullParameter(message, "model");
                String color = message.color;
                MessageType style;
                // Unknown colors fall back to INFO, like blue. The style reaches the view as its
                // lowercase enum name, so "yellow" arrives as "warning".
                switch (color) {
                    case "yellow":
                        style = MessageType.WARNING;
                        break;
                    case "red":
                        style = MessageType.DANGER;
                        break;
                    case "blue":
                        style = MessageType.INFO;
                        break;
                    case "green":
                        style = MessageType.SUCCESS;
                        break;
                    default:
                        style = MessageType.INFO;
                        break;
                }
                ((MessageView) this.content).showMessage(message.text, message.title, style.name().toLowerCase(java.util.Locale.ROOT),
                        ((MeterMessageAdapter) this.adapter).theme);
                return;
            }
            default: {
                TalvoRiaPresentationModel historyModel = (TalvoRiaPresentationModel) model;
                Intrinsics.checkNotNullParameter(historyModel, "model");
                TalvoRiaDelegate delegate = (TalvoRiaDelegate) this.adapter;
                int secondaryColor = R.color.colorDesignSystemTextSecondary;
                // visible is 0, View.VISIBLE, and is used when the init divider is shown.
                int visible = 0;
                MeterHistoryPeriod singlePeriod = null;
                MeterPeriodRows periodRows;
                // Multi-line values become a table with one row per "label:value" line.
                try {
                    ArrayList rows = new ArrayList<>();
                    List valueLines = StringUtils.split(historyModel.value, new String[]{"\n"});
                    // Example: value "Day:10\nNight:5" with flow "+1\n+2" gives rows (Day, 10, +1)
                    // and (Night, 5, +2); a single-line value skips the table.
                    if (valueLines.size() > 1) {
                        List deltaLines = StringUtils.split(historyModel.flow, new String[]{"\n"});
                        // Under DarkTheme the rows use the dark secondary color, otherwise the
                        // regular one. One style object is shared by all rows.
                        Integer rowTextColor = delegate.dataSource instanceof DarkTheme
                                ? R.color.colorDesignSystemTextSecondaryDark
                                : R.color.colorDesignSystemTextSecondary;
                        PeriodTextStyle rowStyle = new PeriodTextStyle(R.dimen.counterDataTextSizePeriodSmall, rowTextColor);
                        Iterator iterator = valueLines.iterator();
                        int lineIndex = 0;
                        while (iterator.hasNext()) {
                            Object line = iterator.next();
                            int nextIndex = lineIndex + 1;
                            // This only trips if the line counter wraps negative past
                            // Integer.MAX_VALUE.
                            if (lineIndex < 0) {
                                CollectionHelpers.throwIndexOverflow();
                                throw null;
                            }
                            // A line with no second part after ':' adds no row. lineIndex still
                            // advances, so later lines stay paired with their own flow line.
                            List parts = StringUtils.split((String) line, new String[]{":"});
                            if (parts.size() > 1) {
                                String label = (String) parts.get(0);
                                String value = (String) parts.get(1);
                                // Deltas are paired by line position. If flow has fewer lines than
                                // value, this throws and the catch below drops the whole table.
                                String delta = (String) deltaLines.get(lineIndex);
                                String unit = historyModel.fixDate;
                                List rowStyles = CollectionHelpers.listOf(rowStyle);
                                Theme rowTheme = delegate.dataSource;
                                boolean showDivider = historyModel.isVisibleFlow;
                                rows.add(new MeterHistoryPeriod(label, value, delta, unit, false, rowStyles,
                                        showDivider, rowTheme, 48));
                            }
                            lineIndex = nextIndex;
                        }
                        String tableTitle = historyModel.period;
                        Theme tableTheme = delegate.dataSource;
                        // If no line gave a row, periodRows stays null, which selects the
                        // single-row path.
                        periodRows = rows.isEmpty() ? null : new MeterPeriodRows(tableTitle, rows, tableTheme);
                    } else {
                        periodRows = null;
                    }
                } catch (Exception e) {
                    periodRows = null;
                }
                // Without table rows the period is shown as a single row.
                if (periodRows == null || periodRows.rows.isEmpty()) {
                    // before is 1 for a non-reset entry, which gets one period text style. A reset
                    // entry gets no styles and is marked highlighted instead.
                    int before = !historyModel.isReset ? 1 : 0;
                    ArrayList styles = new ArrayList<>();
                    if (before != 0) {
                        Integer periodTextColor = delegate.dataSource instanceof DarkTheme
                                ? R.color.colorDesignSystemTextSecondaryDark
                                : secondaryColor;
                        styles.add(new PeriodTextStyle(R.dimen.counterDataTextSizePeriod, periodTextColor));
                    }
                    String title = historyModel.period;
                    String value = historyModel.value;
                    String delta = historyModel.flow;
                    String unit = historyModel.fixDate;
                    boolean highlighted = historyModel.isReset;
                    Theme periodTheme = delegate.dataSource;
                    boolean showDivider = historyModel.isVisibleFlow;
                    singlePeriod = new MeterHistoryPeriod(title, value, delta, unit, highlighted, styles, showDivider,
                            periodTheme, 32);
                }
                // current is 1 for a reset entry and decides the init divider below.
                int current = historyModel.isReset ? 1 : 0;
                // This writes a static on MeterHistoryPeriod.DEFAULT, so the value is shared by
                // every holder and holds whatever the last bound model set.
                MeterHistoryPeriod.DEFAULT.isVisibleFlow = historyModel.isVisibleFlow;
                Theme theme = delegate.dataSource;
                Intrinsics.checkNotNullParameter(theme, "theme");
                MeterHistoryValueView valueView = (MeterHistoryValueView) this.content;
                // The divider, the two rows and the table are looked up from the value view on
                // each bind.
                MeterHistoryInitDividerView initDivider = valueView.findViewById(R.id.dividerMeterHistoryInitDivider);
                MeterHistoryRowView spacerRow = valueView.findViewById(R.id.valueInitMeterHistoryRow);
                MeterHistoryRowView periodRow = valueView.findViewById(R.id.valueMeterHistoryRow);
                // 8 is View.GONE. Hiding first stops a recycled holder from keeping the previous
                // model's row. periodRow and the table end up mutually exclusive, since
                // singlePeriod exists only when there are no table rows.
                periodRow.setVisibility(8);
                if (singlePeriod != null) {
                    UiExtensionsKt.setVisible(periodRow, true, false, 4);
                    periodRow.bind(singlePeriod);
                }
                // The spacer row is always hidden and only its divider is toggled. The divider
                // follows the first table row's isVisibleFlow, or is shown when there is no table.
                spacerRow.setVisibility(8);
                MeterHistoryPeriod firstRow;
                boolean firstShowDivider;
                if (periodRows != null && (firstRow = (MeterHistoryPeriod) periodRows.rows.get(0)) != null) {
                    firstShowDivider = firstRow.isVisibleFlow;
                } else {
                    firstShowDivider = true;
                }
                UiExtensionsKt.setVisible(spacerRow.findViewById(R.id.dividerV), firstShowDivider, false, 4);
                MeterHistoryTableView table = valueView.findViewById(R.id.valueMeterHistoryTable);
                table.setVisibility(8);
                if (periodRows != null) {
                    UiExtensionsKt.setVisible(table, true, false, 4);
                    Theme rowsTheme = periodRows.theme;
                    Context tableContext = table.getContext();
                    Intrinsics.checkNotNullExpressionValue(tableContext, "getContext(...)");
                    int titleColor = rowsTheme.textColor(tableContext);
                    // The table title shows the model's period in the theme's text color.
                    TextView titleView = table.findViewById(R.id.periodTV);
                    titleView.setText(periodRows.period);
                    titleView.setTextColor(titleColor);
                    RecyclerView rowsList = table.findViewById(R.id.rowsListRV);
                    table.getContext();
                    // Orientation 1 lays the rows out vertically. A new adapter is built on each
                    // bind from this model's rows.
                    rowsList.setLayoutManager(new LinearLayoutManager(table.getContext(), 1, false));
                    ArrayList tableRows = periodRows.rows;
                    rowsList.setAdapter(new MeterHistoryAdapter(tableRows, 0));
                }
                // The init divider shows only for reset entries; otherwise it is GONE.
                initDivider.setVisibility(current == 0 ? 8 : visible);
                Context context = initDivider.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The divider line and the title text take the same theme divider color. Under
                // DarkTheme the label background switches to the dark drawable.
                int dividerColor = theme.dividerColor(context);
                initDivider.findViewById(R.id.dividerView).setBackgroundColor(dividerColor);
                TextView label = initDivider.findViewById(R.id.titleTV);
                label.setTextColor(dividerColor);
                label.setBackgroundResource(theme instanceof DarkTheme
                        ? R.drawable.background_meter_history_init_divider_dark
                        : R.drawable.background_meter_history_init_divider);
                return;
            }
        }
    }
}
