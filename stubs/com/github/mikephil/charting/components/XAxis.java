/*
 * Stand-in for the MPAndroidChart chart library, which no registry here serves: it keeps what the
 * app gives it so that tests can read it, and draws nothing.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * MPAndroidChart has three more positions than these two.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
