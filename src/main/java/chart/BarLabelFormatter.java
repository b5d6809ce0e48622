/*
 * Turns x-axis values of the consumption bar chart into month labels. The constructor copies the
 * model's months once into a reversed list, and a() truncates each axis value to an index into
 * that list.
 */
package chart;

import android.os.Build;

import counter.models.CounterDataPresentationModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import t9.c_2;
import kotlin.collections.CollectionsKt;

public final class BarLabelFormatter extends c_2 {
    public final CounterDataPresentationModel model;
    public final List<String> labels;

    public BarLabelFormatter(CounterDataPresentationModel model) {
        this.model = model;
        List tmp;
        // Labels are kept in reverse order of the model's months
        try {
            if (Build.VERSION.SDK_INT <= 26) {
                ArrayList<String> list = new ArrayList<String>();
                tmp = list;
                Iterator iterator = model.months.iterator();
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    list.add((String)object);
                }
                Collections.reverse(tmp);
            } else {
                Collection collection = model.months;
                tmp = collection.size() <= 1 ? CollectionsKt.toList(collection) : CollectionsKt.toMutableList(collection);
                Collections.reverse((List)tmp);
            }
        } catch (Exception e) {
            // If copying or reversing throws, the model's own months are used without reversal, so
            // label order then matches the model.
            tmp = model.months;
        }
        this.labels = tmp;
    }

    @Override
    public String a(float value) {
        int x = (int) value;
        // The cast truncates toward zero, so 2.7 gives labels[2], the third month from the end,
        // and -0.5 gives index 0. Values at or past the month count get an empty label.
        return (x >= 0 && x < this.model.months.size()) ? this.labels.get(x) : "";
    }
}
