// Stand-in for MPAndroidChart's BarChart (not served): draws each entry as a stacked bar, one colour per stack level.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Axis, drag, highlight and value-above-bar settings are stored but never used. drawData scales
 * the tallest entry to the full height and gives each x a slot of width/(maxX+1), and the bar
 * takes the middle 80% of that slot.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private int gridBackgroundColor;
    private boolean drawGridBackground;
    private boolean drawValueAboveBar;
    private boolean dragEnabled;
    private boolean highlightPerDragEnabled;

    public BarChart(Context context) {
        super(context);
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

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        if (drawGridBackground) {
            canvas.drawColor(gridBackgroundColor);
        }
        float maxX = 0, maxY = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
                maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
            }
        }
        if (maxY <= 0) {
            return;
        }
        float slot = getWidth() / (maxX + 1);
        float scale = getHeight() / maxY;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = entry.getX() * slot + slot * 0.1f;
                float bottom = getHeight();
                float[] stack = entry.getYVals();
                for (int level = 0; level < stack.length; level++) {
                    paint.setColor(set.getColor(level));
                    canvas.drawRect(left, bottom - stack[level] * scale, left + slot * 0.8f, bottom, paint);
                    bottom -= stack[level] * scale;
                }
            }
        }
    }
}
