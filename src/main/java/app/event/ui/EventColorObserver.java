/*
 * Recolors the tab strip and toolbar of EventTabsMainFragment with the event color for each color
 * id received. It also sets the window's status bar to a darker shade of the same color.
 */
package app.event.ui;

import android.graphics.Color;
import android.widget.HorizontalScrollView;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.event.EventTabsMainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Observes color changes on [EventTabsMainFragment].
 */
public final class EventColorObserver implements Observer {
    public final EventTabsMainFragment fragment;

    public EventColorObserver(EventTabsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EventTabsMainFragment fragment = this.fragment;
        Integer colorId = (Integer) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        HorizontalScrollView horizontalScrollView = fragment.getBinding().tabLayout;
        Intrinsics.checkNotNullExpressionValue(colorId, "it");
        // EventColorsKt.getEventColor maps the color id to a color int, and the same lookup is
        // repeated for the toolbar and the status bar.
        horizontalScrollView.setBackgroundColor(EventColorsKt.getEventColor(colorId.intValue()));
        fragment.getBinding().toolbar.setBackgroundColor(EventColorsKt.getEventColor(colorId.intValue()));
        int eventColor = EventColorsKt.getEventColor(colorId.intValue());
        // darker shade of the event color for the status bar
        float[] hsv = new float[3];
        Color.colorToHSV(eventColor, hsv);
        // Scaling the HSV value by 0.8 darkens the color by a fifth and keeps its hue and
        // saturation, so a value of 1.0 becomes 0.8 and a value of 0.5 becomes 0.4.
        hsv[2] *= 0.8F;
        int statusBarColor = Color.HSVToColor(hsv);
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        fragment.requireActivity().getWindow().setStatusBarColor(statusBarColor);
    }
}
