// Stand-in for MPAndroidChart (com.github.mikephil.charting): turns chart values into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** Label drawn at a line chart point: the formatted y value. */
    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry == null ? 0f : entry.getY());
    }

    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry == null ? 0f : barEntry.getY());
    }
}
