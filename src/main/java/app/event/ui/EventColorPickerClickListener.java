/*
 * Opens a titled dialog listing the colors from the eventColors integer array resource when the
 * settings fragment's color button is clicked. The colors feed a ColorListAdapter, and the item
 * listener passes the chosen entry to an EventColorPickedAction bound to the same fragment, so
 * that action decides what the pick changes.
 */
package app.event.ui;

import android.content.Context;
import android.view.View;


import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.event.EventSettingsFragment;

import app.intent.ColorListAdapter;
import app.intent.ItemSelectedListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Holds only the fragment. A new dialog, adapter and callback are built on every click, so nothing
 * carries over from one click to the next.
 */
public final class EventColorPickerClickListener implements View.OnClickListener {
    public final EventSettingsFragment fragment;

    public EventColorPickerClickListener(EventSettingsFragment fragment_) {
        this.fragment = fragment_;
    }

    @Override
    public final void onClick(View view) {
        EventSettingsFragment this_ = this.fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // requireContext throws if the fragment is not attached, so this listener must only fire
        // while the fragment is attached. The array is handed to the adapter unchanged.
        int[] eventColors = this_.requireContext().getResources().getIntArray(R.array.eventColors);
        Intrinsics.checkNotNullExpressionValue(eventColors, "requireContext().resources.getIntArray(R.array.eventColors)");
        Context requireContext = this_.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        EventColorPickedAction eventColorPickedAction = new EventColorPickedAction(this_);
        Intrinsics.checkNotNullParameter(requireContext, "<this>");
        Intrinsics.checkNotNullParameter(eventColors, "colors");
        Intrinsics.checkNotNullParameter(eventColorPickedAction, "posCallBack");
        MaterialAlertDialogBuilder colorsBuilder = new MaterialAlertDialogBuilder(requireContext);
        ColorListAdapter colorListAdapter = new ColorListAdapter(eventColors);
        ItemSelectedListener onItemSelectedListener = new ItemSelectedListener(eventColorPickedAction);
        // Sets the dialog's list adapter and item click listener.
        colorsBuilder.setAdapter(colorListAdapter, onItemSelectedListener);
        colorsBuilder.setTitle(R.string.title_pick_color);
        // show builds and displays the dialog in one call. No reference is kept, so dismissing the
        // dialog needs no cleanup here.
        colorsBuilder.show();
    }
}
