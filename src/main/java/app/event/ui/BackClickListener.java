/*
 * Logs the click and sends the user from EventTabsMainFragment to the select-or-create event
 * destination through the fragment's NavController, with no arguments, options or extras.
 */
package app.event.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import timber.log.Timber;

/**
 * Handles back button clicks on [EventTabsMainFragment].
 */
public final class BackClickListener implements View.OnClickListener {
    public final EventTabsMainFragment fragment;

    public BackClickListener(EventTabsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EventTabsMainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object[] args = new Object[0];
        Timber.d("Clicking back button", args);
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // findNavController looks up the controller of the enclosing navigation host and throws if
        // the fragment is not inside one.
        NavController findNavController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // With null options, navigate adds the destination to the back stack and pops nothing
        // here.
        findNavController.navigate(R.id.selectOrCreateEventFragment, null, null, null);
    }
}
