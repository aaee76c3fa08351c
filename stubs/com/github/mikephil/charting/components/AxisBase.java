// Stand-in for MPAndroidChart's AxisBase (not served): keeps an axis's label settings and minimum.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stores axis settings that nothing here reads, with the label count clamped to the range 2
 * through 25.
 */
public abstract class AxisBase extends ComponentBase {
    private int labelCount;
    private boolean forceLabels;
    private boolean drawLabels = true;
    private ValueFormatter valueFormatter;
    private float axisMinimum;

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
