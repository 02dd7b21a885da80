/*
 * Stand-in for the MPAndroidChart chart library, which no registry here serves: it keeps what the
 * app gives it so that tests can read it, and draws nothing.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
