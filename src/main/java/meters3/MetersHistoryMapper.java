/*
 * Turns a meter-history response into chart-ready presentation models. buildChartData walks each
 * counter (each with its year) and each of its data sets, resolving a title, icon and colour
 * through ResourceModule, then groups the readings by month number and spreads them across up to
 * three parallel series, one point per entry of the months resource. The series, each series'
 * colour and name, a reading count and a negative-flow flag go into a
 * CounterDataPresentationModel. Counters keep their input order and the years list is passed
 * through unchanged.
 */
package meters3;

import android.content.Context;
import android.util.Log;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.meters.history.Counter;
import app.selratra.ru.selratra.domain.models.meters.history.CounterData;
import app.selratra.ru.selratra.domain.models.meters.history.TalvoRia;
import app.selratra.ru.selratra.domain.models.meters.history.History;

import counter.models.ConsumptionPresentationModel;
import counter.models.CounterDataPresentationModel;
import counter.models.CounterPresentationModel;

import kotlin.Pair;

import eh.o_2;
import kotlin.collections.MapsKt;

import modules.ResourceModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kk.n_2;
import kk.u_2;

import kotlin.jvm.internal.Intrinsics;

import s9.a_2;
import s9.b_2;
import s9.c_2;
import kotlin.collections.CollectionsKt;

public final class MetersHistoryMapper {
    /**
     * Supplies the months string array, localised titles and fixed colours.
     */
    public final Context context;
    /**
     * Resolves per-type and per-reading colours; titles and icons come from ResourceModule's
     * static lookups instead.
     */
    public final ResourceModule catalog;

    public MetersHistoryMapper(Context context, ResourceModule contextModule) {
        this.context = context;
        this.catalog = contextModule;
    }

    /**
     * Requires a non-null history; empty counter or data-set lists simply yield empty result
     * lists.
     */
    public final ConsumptionPresentationModel buildChartData(History history) {
        Intrinsics.checkNotNullParameter(history, "history");
        List<String> years = history.getYears();
        Iterable<Counter> iterable = history.getCounters();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Counter counter : iterable) {
            String year = counter.getYear();
            Iterable<CounterData> counterDataSet = counter.getCounterDataSet();
            Context context = this.context;
            // The months array is read again for every counter, and its length decides how many
            // month positions each series covers.
            String[] stringArray = context.getResources().getStringArray(R.array.months);
            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
            List<String> months = o_2.m0(stringArray);
            ArrayList dataList = new ArrayList(CollectionsKt.collectionSizeOrDefault(counterDataSet, 10));
            for (CounterData counterData : counterDataSet) {
                int titleRes = ResourceModule.getNameByType(counterData.getCounterType());
                String string = context.getString(titleRes);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String counterSerial = n_2.G0(u_2.a0(counterData.getCounterSerial(), string, "")).toString();
                String counterType = counterData.getCounterType();
                int intType = this.catalog.getColorByType(counterData.getCounterType());
                int iconRes = ResourceModule.getImageByType(counterData.getCounterType());
                String type = counterData.getCounterType();
                Iterable<TalvoRia> bets = counterData.getCounterHistories();
                // Group the readings by month number
                LinkedHashMap<Integer, List<TalvoRia>> m = new LinkedHashMap<>();
                for (TalvoRia talvoRia : bets) {
                    Integer monthNumber = talvoRia.getMonthNumber();
                    List<TalvoRia> group = m.get(monthNumber);
                    if (group == null) {
                        group = new ArrayList();
                        m.put(monthNumber, group);
                    }
                    group.add(talvoRia);
                }
                ArrayList<c_2> one = new ArrayList<>();
                // All three colours start as the cold-water colour and all names start empty; they
                // change only when some month has a reading at that index, and the last such month
                // wins.
                int oneColor = context.getColor(R.color.color_meters_cold_water);
                ArrayList<c_2> two = new ArrayList<>();
                int twoColor = context.getColor(R.color.color_meters_cold_water);
                ArrayList<c_2> three = new ArrayList<>();
                int threeColor = context.getColor(R.color.color_meters_cold_water);
                int size = months.size();
                int valn = 1;String oneName = "";String twoName = "";String threeName = "";
                // Months are visited by position with month = index + 1, so reading month numbers
                // must run from 1 to the months count to be picked up.
                for (int index = 0; index < size; index++) {
                    int month = index + 1;
                    List<TalvoRia> histories = (List) m.get(Integer.valueOf(month));
                    // A month with readings uses its own count; a month without readings borrows
                    // the count of the first group in insertion order, or 1 when there are no
                    // readings at all. Example: with groups {1:[a,b], 3:[c]}, month 2 borrows 2
                    // and gets zero points in series one and two.
                    int val = histories != null ? histories.size() : m.isEmpty() ? 1 : ((List) ((Pair) CollectionsKt.first(MapsKt.toList(m))).getSecond()).size();
                    // Only the value from the final month survives the loop, so the series count
                    // follows that month: if it has two readings there are two series even when an
                    // earlier month had three.
                    valn = val;
                    // Positions run backwards: with a 12-entry months array, month 1 sits at 11
                    // and month 12 at 0.
                    int monthposition = (months.size() - index) - 1;
                    if (val >= 1) {
                        if (histories == null) {
                            one.add(new c_2((float) monthposition, 0.0f));
                        } else {
                            float value;
                            // Heat exchangers chart the raw reading value; every other type charts
                            // the flow, with a missing flow plotted as 0.
                            if (Intrinsics.areEqual(type, "heatExchanger")) {
                                value = (float) ((TalvoRia) histories.get(0)).getValue();
                            } else {
                                Double flow = ((TalvoRia) histories.get(0)).getFlow();
                                value = flow == null ? 0.0f : (float) flow.doubleValue();
                            }
                            one.add(new c_2((float) monthposition, value));
                            oneColor = this.catalog.getBetColor(((TalvoRia) histories.get(0)).getSystemCatalogBetID(), type);
                            oneName = ((TalvoRia) histories.get(0)).getSystemCatalogBetTitle();
                        }
                    }
                    if (val >= 2) {
                        if (histories == null) {
                            two.add(new c_2((float) monthposition, 0.0f));
                        } else {
                            // Any exception while reading the second entry is logged with the
                            // grouped map and leaves that month out of the second series.
                            try {
                                float value;
                                if (Intrinsics.areEqual(type, "heatExchanger")) {
                                    value = (float) ((TalvoRia) histories.get(1)).getValue();
                                } else {
                                    Double flow = ((TalvoRia) histories.get(1)).getFlow();
                                    value = flow == null ? 0.0f : (float) flow.doubleValue();
                                }
                                two.add(new c_2((float) monthposition, value));
                                twoColor = this.catalog.getBetColor(((TalvoRia) histories.get(1)).getSystemCatalogBetID(), type);
                                twoName = ((TalvoRia) histories.get(1)).getSystemCatalogBetTitle();
                            } catch (Exception e3) {
                                Log.d("parse meters history", m.toString());
                            }
                        }
                    }
                    if (val >= 3) {
                        if (histories == null) {
                            three.add(new c_2((float) monthposition, 0.0f));
                        } else {
                            float value = 0.0f;
                            if (Intrinsics.areEqual(type, "heatExchanger")) {
                                value = (float) ((TalvoRia) histories.get(2)).getValue();
                            } else {
                                Double flow = ((TalvoRia) histories.get(2)).getFlow();
                                if (flow != null) {
                                    value = (float) flow.doubleValue();
                                }
                            }
                            three.add(new c_2((float) monthposition, value));
                            threeColor = this.catalog.getBetColor(((TalvoRia) histories.get(2)).getSystemCatalogBetID(), type);
                            threeName = ((TalvoRia) histories.get(2)).getSystemCatalogBetTitle();
                        }
                    }
                }
                a_2 barData;
                // A valn below 2 produces a single dataset.
                if (valn == 2) {
                        b_2 set = new b_2(oneName, one);
                    set.g(oneColor);
                        b_2 set2 = new b_2(twoName, two);
                    set2.g(twoColor);
                    barData = new a_2(new b_2[]{set, set2});
                    barData.g();
                } else if (valn >= 3) {
                        b_2 set = new b_2(oneName, one);
                    set.g(oneColor);
                        b_2 set2 = new b_2(twoName, two);
                    set2.g(twoColor);
                        b_2 set3 = new b_2(threeName, three);
                    set3.g(threeColor);
                    barData = new a_2(new b_2[]{set, set2, set3});
                    barData.g();
                } else {
                    b_2 set = new b_2(oneName, one);
                    set.g(oneColor);
                    barData = new a_2(new b_2[]{set});
                    barData.g();
                }

                    Iterable<TalvoRia> monthBets = counterData.getCounterHistories();
                // A second grouping of the same readings yields count, the size of the first month
                // group in insertion order, or 1 when there are no readings.
                LinkedHashMap<Integer, List<TalvoRia>> mulde = new LinkedHashMap<>();
                for (TalvoRia bet : monthBets) {
                    Integer monthNumber = bet.getMonthNumber();
                    List<TalvoRia> valtest = (List) mulde.get(monthNumber);
                    if (valtest == null) {
                        valtest = new ArrayList();
                        mulde.put(monthNumber, valtest);
                    }
                    valtest.add(bet);
                }
                int count = mulde.isEmpty() ? 1 : ((List) ((Pair) CollectionsKt.first(MapsKt.toList(mulde))).getSecond()).size();
                    Iterable<TalvoRia> allHistories = counterData.getCounterHistories();
                // Readings without a flow are dropped first, so the non-null check below cannot
                // fail and a data set with no flows reports no negative flow.
                ArrayList<TalvoRia> withFlow = new ArrayList<>();
                for (Object item : allHistories) {
                    if (((TalvoRia) item).getFlow() != null) {
                        withFlow.add((TalvoRia) item);
                    }
                }
                    // Set to 1 when any reading has a negative flow
                    int negativeFlow;
                if (withFlow.isEmpty()) {
                        negativeFlow = 0;
                } else {
                    Iterator it = withFlow.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                                negativeFlow = 0;
                            break;
                        }
                        Double flow = ((TalvoRia) it.next()).getFlow();
                        Intrinsics.checkNotNull(flow);
                        if (flow < 0.0d) {
                            negativeFlow = 1;
                            break;
                        }
                    }
                }

                // The int flag becomes a boolean here; the replaced flag and start value month are
                // copied straight from the data set.
                dataList.add(new CounterDataPresentationModel(counterType, titleRes, counterSerial, intType, iconRes, months, barData, count, negativeFlow == 1, counterData.getReplaced(), counterData.getStartValueMonth()));
            }
        // Each counter produces one model holding its year and one entry per data set.
        arrayList.add(new CounterPresentationModel(year, dataList));
        }
        return new ConsumptionPresentationModel(arrayList, years);
    }
}
