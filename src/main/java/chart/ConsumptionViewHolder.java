/*
 * Shows one meter's consumption as a card with a meter header and a horizontal bar chart. The
 * constructor finds the card, header and chart views once. bind() then restyles them from the
 * adapter's theme, fills the header from the model, configures the chart's axes and an entry
 * animation, and sets the model's bar data. When the model's size group is 2 or 3, bind() also
 * lays the bars out in groups by rewriting each entry's x position; for other size groups it turns
 * the grouping settings off. All setup is redone on every bind because a holder can be reused for
 * another model.
 */
package chart;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import app.selratra.ru.selratra.R;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import counter.models.CounterDataPresentationModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

import r9.g_2;
import r9.h;

import adapters.ModelViewHolder;

import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.MeterInfoView;

import themes.Theme;

import app.ui.list2.ItemValue;

import chart.geometry.ViewPortHandler;

public final class ConsumptionViewHolder extends ModelViewHolder {
    public final View itemView;
    public final View containerCard;
    public final HorizontalBarChart barChart;
    public final MeterInfoView meterInfo;

    public final ConsumptionAdapter adapter;

    public ConsumptionViewHolder(ConsumptionAdapter adapter, View view, DecimalFormat decimalFormat) {
        super(view);
        Intrinsics.checkNotNullParameter(decimalFormat, "decimalFormat");
        this.adapter = adapter;
        this.itemView = view;
        // Each lookup fails at once with an exception if the inflated layout lacks that id, so
        // later code can use the views without null checks.
        View findViewById = this.itemView.findViewById(R.id.containerCardVG);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.containerCard = findViewById;
        findViewById = this.itemView.findViewById(R.id.meterInfoView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.meterInfo = (MeterInfoView)findViewById;
        findViewById = this.itemView.findViewById(R.id.barChart);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.barChart = (HorizontalBarChart)findViewById;
    }

    @Override
    public void bind(int n, Object object) {
        CounterDataPresentationModel model = (CounterDataPresentationModel)object;
        Intrinsics.checkNotNullParameter(model, "model");
        Theme theme = this.adapter.theme;
        View view = this.itemView;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int cardColor = theme.getCardBackgroundColor(context);
        this.containerCard.setBackgroundColor(cardColor);
        String title = view.getContext().getString(model.nameByType);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        // The replaced caption is passed only for replaced meters; otherwise the header gets null.
        String replaced = model.isReplaced ? view.getContext().getString(R.string.consumption_replaced_2) : null;
        ItemValue meter = new ItemValue(
                title,
                model.counterSerial,
                model.colorByType,
                replaced,
                this.adapter.theme);
        MeterInfoView.Companion.bindData(this.meterInfo, meter);
        HorizontalBarChart chart = this.barChart;
        int grid = this.itemView.getContext().getColor(R.color.barChartColorGridLine);
        Context axisContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(axisContext, "getContext(...)");
        int axisTextColor = this.adapter.theme.getAxisTextColor(axisContext);
        Context legendContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(legendContext, "getContext(...)");
        int legendTextColor = this.adapter.theme.getLegendTextColor(legendContext);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().a = false;
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(false);
        g_2 xAxis = chart.getXAxis();
        Intrinsics.checkNotNullExpressionValue(xAxis, "getXAxis(...)");
        xAxis.G = 2;
        xAxis.s = false;
        xAxis.r = false;
        chart.getXAxis().p = 1.0f;
        chart.getXAxis().q = true;
        chart.getXAxis().o = 12;
        // A new formatter is built on every bind, so the labels follow this model's months in
        // reversed order.
        xAxis.f = new BarLabelFormatter(model);
        xAxis.a(12.0f);
        xAxis.e = axisTextColor;
        o9.a_2 animator = chart.getAnimator();
        Intrinsics.checkNotNullExpressionValue(animator, "getAnimator(...)");
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        Intrinsics.checkNotNullExpressionValue(viewPortHandler, "getViewPortHandler(...)");
        // The renderer is built from this chart's own animator and viewport handler, so both are
        // fetched first.
        chart.setRenderer(new charts.RoundedBarChartRenderer(chart, animator, viewPortHandler));
        // axisLeft
        r9.b_2 axisLeft = chart.getAxisLeft();
        Intrinsics.checkNotNullExpressionValue(axisLeft, "getAxisLeft(...)");
        axisLeft.a = false;
        // axisRight
        h axisRight = chart.getAxisRight();
        Intrinsics.checkNotNullExpressionValue(axisRight, "getAxisRight(...)");
        axisRight.a(10.0f);
        axisRight.e = axisTextColor;
        axisRight.s = false;
        axisRight.r = true;
        axisRight.g = grid;
        axisRight.a = true;
        chart.setExtraBottomOffset(12.0f);
        chart.setFitBars(true);
        o9.a_2 chartAnimator = chart.I;
        // Animates the chart animator's phaseY property from 0 to 1 over 200 ms, each time a card
        // is bound.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0.0f, 1.0f);
        objectAnimator.setInterpolator(o9.c_2.a);
        objectAnimator.setDuration(200L);
        objectAnimator.addUpdateListener(chartAnimator.a);
        objectAnimator.start();

        chart.setData(model.barData);
        // 0.3 is the value kept for ungrouped charts; the grouped branch below overwrites it
        // twice.
        chart.getBarData().j = 0.3f;

        if (model.sizeGroup == 2 || model.sizeGroup == 3) {
            s9.a_2 groupedData;
            ArrayList dataSets;
            // Size group 3 uses -0.2 and -0.25, and size group 2 uses -0.25 and -0.4. These signed
            // values go into the layout arithmetic below unchanged.
            float barWidth = model.sizeGroup == 3 ? -0.2f : -0.25f;
            float spacing = model.sizeGroup == 3 ? -0.25f : -0.4f;

            chart.getLegend().a = true;
            chart.getLegend().n = 8.0f;
            chart.getLegend().e = legendTextColor;
            chart.getLegend().a(10.0f);
            chart.getLegend().k = 5;
            chart.getLegend().l = 9.0f;
            chart.getLegend().g = 2;
            chart.getXAxis().u = true;
            chart.getBarData().j = -barWidth;
            s9.a_2 barData = chart.getBarData();
            float setCount = barData.i.size();
            float groupSpace = spacing;
            // Worked example for size group 2 with two data sets: j was just set to 0.25, so fromX
            // = (2 × (0.25 + 0.05) + 0.4) × 12 = 12.
            float fromX = (setCount * (barData.j + -1 * -0.05f) + (-1 * groupSpace)) * 12 + (float)0;

            chart.getXAxis().z = true;
            chart.getXAxis().C = (float)0;
            chart.getXAxis().D = Math.abs(chart.getXAxis().B - (float)0);
            chart.getXAxis().A = true;
            chart.getXAxis().B = fromX;
            chart.getXAxis().D = Math.abs(fromX - chart.getXAxis().C);
            // From here j holds the signed width, -0.25 in the example, and halfBar and the group
            // step below are computed from it.
            chart.getBarData().j = barWidth;
            if (chart.getBarData() == null) {
                throw new RuntimeException("You need to set data for the chart before grouping bars.");
            }
            groupedData = chart.getBarData();
            dataSets = groupedData.i;
            // Passing this check guarantees at least two data sets, so the search below always
            // finds a largest set and its null branch is not taken.
            if (dataSets.size() <= 1) {
                throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
            }
            // The data set with the most entries decides how many groups are laid out
            w9.a_2 largest;
            if (dataSets != null && !dataSets.isEmpty()) {
                largest = (w9.a_2) dataSets.get(0);
                for (w9.a_2 dataSet : (ArrayList<w9.a_2>) dataSets) {
                    if (((s9.b_2) dataSet).o.size() > ((s9.b_2) largest).o.size()) {
                        largest = dataSet;
                    }
                }
            } else {
                largest = null;
            }
            int maxEntryCount = ((s9.b_2) largest).o.size();
            float halfSpace = groupSpace / (float)2;
            float halfBar = groupedData.j / (float)2;
            // Group step in the example: -0.4 + (-0.25 - 0.05) × 2 = -1.0.
            spacing = groupSpace + (groupedData.j + -0.05f) * (float)groupedData.i.size();

            // Place each entry of every data set side by side within its group
            for (int i = 0; i < maxEntryCount; ++i) {
                // Each group starts from the current fromX; in the example the first pass starts
                // at 12 - 0.2 = 11.8.
                float barX = fromX + halfSpace;

                for (s9.b_2 dataSet : (ArrayList<s9.b_2>) dataSets) {
                    // Each entry's x is placed half a bar past a 0.025 gap. In the example the
                    // first set's entry gets 11.8 - 0.025 - 0.125 = 11.65, and the second set's
                    // gets 11.35.
                    barX = barX + -0.025f + halfBar;
                    if (i < dataSet.o.size()) {
                        s9.f_2 entry = (s9.c_2)dataSet.b(i);
                        if (entry != null) {
                            // Sets shorter than the largest have no entry for the later groups, so
                            // those are skipped rather than read out of range.
                            entry.s = barX;
                        }
                    }
                    barX = barX + halfBar + -0.025f;
                }
                float groupEnd = barX + halfSpace;
                // Any difference from the intended step is added back, so the next group starts
                // exactly one step after fromX. In the example groupEnd is 11.0 and diff is 0,
                // giving groups at 12, 11, 10 and so on.
                float diff = spacing - (groupEnd - fromX);
                if (diff > (float)0 || diff < (float)0) {
                    groupEnd += diff;
                }
                fromX = groupEnd;
            }
            groupedData.a();
            chart.d();
        } else {
            // Turns off the legend and axis flags that the grouped branch sets, so a reused holder
            // does not keep a previous model's grouping.
            chart.getLegend().a = false;
            chart.getXAxis().u = false;
            chart.getXAxis().z = false;
            chart.getXAxis().A = false;
        }
        ((s9.a_2)chart.getData()).a();
        chart.d();
        // Requests a redraw once the data and every setting are in place.
        chart.invalidate();
    }
}
