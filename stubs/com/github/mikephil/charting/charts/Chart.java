// Stand-in for MPAndroidChart's Chart (not served): a plain view that keeps its data and draws it simply on a Canvas,
// or the no-data text while it has none. It does not animate or react to touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * animateXY and animateY only redraw, ignoring duration and easing. Description, legend, touch and
 * highlight settings are kept but never drawn or used. With no data or no data sets, the view
 * draws the no-data text centred at 12 dp.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "";
    private int noDataTextColor = Color.BLACK;
    private boolean touchEnabled;
    private boolean highlightPerTapEnabled;

    public Chart(Context context) {
        super(context);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * getResources().getDisplayMetrics().density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
        } else {
            drawData(canvas, data);
        }
    }

    protected abstract void drawData(Canvas canvas, T data);
}
