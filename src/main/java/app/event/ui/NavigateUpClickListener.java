/*
 * Closes the event settings screen by popping the fragment's navigation back stack when the bound
 * view is clicked.
 */
package app.event.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.features.event.EventSettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final EventSettingsFragment fragment;

    public NavigateUpClickListener(EventSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EventSettingsFragment fragment_ = this.fragment;

        Intrinsics.checkNotNullParameter(fragment_, "this$0");
        NavController findNavController = NavHostFragment.findNavController(fragment_);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // The boolean returned by popBackStack is ignored, so when nothing can be popped the click
        // does nothing.
        findNavController.popBackStack();
    }
}
