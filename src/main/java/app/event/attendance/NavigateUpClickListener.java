/*
 * Click listener that moves the send-message fragment's navigation back one step, using the
 * NavController found for that fragment.
 */
package app.event.attendance;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.features.shared.SendMessageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateUpClickListener implements View.OnClickListener {

    public final SendMessageFragment fragment;

    public NavigateUpClickListener(SendMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The clicked view must be non-null or this intrinsic throws; the view is not used after
        // the check.
        Intrinsics.checkNotNullExpressionValue(it, "v");
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        navController.navigateUp();
    }
}
