package chartmappers;

import android.content.Context;

import app.model.presentation.MessagePresentationModel;
import app.selratra.ru.selratra.domain.models.meters.history.Counter;
import app.selratra.ru.selratra.domain.models.meters.history.CounterData;
import app.selratra.ru.selratra.domain.models.meters.history.History;
import app.selratra.ru.selratra.domain.models.meters.history.TalvoRia;
import app.selratra.ru.selratra.domain.models.payments.Message;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import modules.ResourceModule;

import talvoria.CounterDataPresentationModel;
import talvoria.CounterPresentationModel;
import talvoria.HistoryPresentationModel;
import talvoria.TalvoRiaPresentationModel;

/**
 * Turns meter history into the list models of the history screen: one CounterPresentationModel per
 * year, with each meter's readings as rows.
 */
public final class ChartDataMapper {
    public final Context context;
    public final ResourceModule catalog;

    public ChartDataMapper(Context context, ResourceModule catalog) {
        this.context = context;
        this.catalog = catalog;
    }

    public final HistoryPresentationModel mapHistory(History history) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        // Same number format as the meters list: '.' separator, up to six fraction digits.
        symbols.setDecimalSeparator('.');
        NumberFormat format = new DecimalFormat("#.######", symbols);
        ArrayList<CounterPresentationModel> counters = new ArrayList<>(history.getCounters().size());
        for (Counter counter : history.getCounters()) {
            ArrayList<CounterDataPresentationModel> dataSet = new ArrayList<>(counter.getCounterDataSet().size());
            for (CounterData counterData : counter.getCounterDataSet()) {
                String type = counterData.getCounterType();
                int nameRes = ResourceModule.getNameByType(type);
                // The serial is shown under the type title, so a title repeated inside it is cut.
                String serial = counterData.getCounterSerial().replace(this.context.getString(nameRes), "").trim();
                // The readings of one month (one a tariff) make one row; several tariffs go in as
                // "title:value" lines with their flows line by line, which the row shows as a table.
                LinkedHashMap<Integer, List<TalvoRia>> months = new LinkedHashMap<>();
                for (TalvoRia reading : counterData.getCounterHistories()) {
                    months.computeIfAbsent(reading.getMonthNumber(), month -> new ArrayList<>()).add(reading);
                }
                ArrayList<TalvoRiaPresentationModel> rows = new ArrayList<>(months.size());
                for (List<TalvoRia> month : months.values()) {
                    TalvoRia reading = month.get(0);
                    StringBuilder values = new StringBuilder(), flows = new StringBuilder();
                    boolean hasFlow = false;
                    for (TalvoRia tariff : month) {
                        Double flow = tariff.getFlow();
                        hasFlow |= flow != null;
                        values.append(values.length() > 0 ? "\n" : "").append(month.size() > 1 ? tariff.getSystemCatalogBetTitle() + ":" : "")
                                .append(format.format(tariff.getValue()));
                        flows.append(flows.length() > 0 || tariff != reading ? "\n" : "").append(flow == null ? "" : format.format(flow.doubleValue()));
                    }
                    TalvoRiaPresentationModel row = new TalvoRiaPresentationModel(
                            reading.getPeriod(),
                            values.toString(),
                            flows.toString(),
                            reading.getFixDate(),
                            reading.isReset(),
                            0);
                    // A month without flow has nothing for the flow column.
                    row.isVisibleFlow = hasFlow;
                    rows.add(row);
                }
                dataSet.add(new CounterDataPresentationModel(type, nameRes, serial, this.catalog.getColorByType(type),
                        ResourceModule.getImageByType(type), rows, counterData.getReplaced(), counterData.getStartValueMonth()));
            }
            counters.add(new CounterPresentationModel(counter.getYear(), dataSet));
        }
        Message message = history.getMessage();
        MessagePresentationModel messageModel = message == null ? null
                : new MessagePresentationModel(message.getTitle(), message.getText(), null, message.getType());
        List<String> years = history.getYears();
        return new HistoryPresentationModel(years, counters, messageModel);
    }
}
