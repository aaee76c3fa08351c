/*
 * On click, moves from SelectOrCreateEventFragment to the main fragment destination, using the
 * NavController of the host that the fragment sits in.
 */
package app.event.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Navigates from [SelectOrCreateEventFragment] to the main fragment.
 */
public final class NavigateToMainClickListener implements View.OnClickListener {
    public final SelectOrCreateEventFragment fragment;

    public NavigateToMainClickListener(SelectOrCreateEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SelectOrCreateEventFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // NavHostFragment.findNavController walks up to the enclosing navigation host and throws
        // if there is none, so the click only works while the fragment is shown inside one.
        NavController findNavController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.navigate(R.id.mainFragment, null, null, null);
    }
}
