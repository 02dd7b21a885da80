/*
 * Stand-in for the MPAndroidChart chart library, which no registry here serves: it keeps what the
 * app gives it so that tests can read it, and draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private String noDataText;
    private boolean touchEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Ignored in this stub, whereas MPAndroidChart keeps the flag for two-finger zoom.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Does nothing in this stub, whereas MPAndroidChart animates the Y values over the given time.
     */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
    }
}
