/*
 * Stand-in for the MPAndroidChart chart library, which no registry here serves: it keeps what the
 * app gives it so that tests can read it, and draws nothing.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private float axisMinimum;
    private float granularity = 1.0f;
    private int labelCount = 6;
    private boolean drawGridLines = true;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float minimum) {
        axisMinimum = minimum;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * Keeps any count here; MPAndroidChart clamps it to 2 through 25.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /**
     * Empty here; MPAndroidChart clears the axis's limit lines.
     */
    public void removeAllLimitLines() {
    }
}
