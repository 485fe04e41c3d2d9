// Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar chart point (only named by
// ValueFormatter.getBarLabel; this stand-in draws no bar charts).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
