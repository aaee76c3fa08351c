/*
 * Opens the subscription screen from EventTabsMainFragment when clicked. EventModeObserver
 * attaches this listener to the snackbar it shows once app mode 0 reaches the event limit.
 */
package app.event.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Shows the subscription fragment on [EventTabsMainFragment].
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final EventTabsMainFragment fragment;

    public SubscriptionClickListener(EventTabsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EventTabsMainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController findNavController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // An empty Bundle is passed as the arguments, along with no navigation options or extras.
        findNavController.navigate(R.id.action_eventTabsMainFragment_to_subscriptionFragment, new Bundle(), null, null);
    }
}
