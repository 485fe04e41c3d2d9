// Stand-in for MPAndroidChart (com.github.mikephil.charting): a LineChart's y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
