/*
 * Acts on a participant count for the current event in EventTabsMainFragment. A count of 0 shows a
 * short toast and stops. Any other value, null included, opens the send-message screen with the
 * event key taken from the shared view model.
 */
package app.event.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.application.ATCApplication;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Opens the message screen for all participants of an event on [EventTabsMainFragment],
 * or shows a toast when there are none.
 */
public final class SendMessageObserver implements Observer {
    public final EventTabsMainFragment fragment;

    public SendMessageObserver(EventTabsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EventTabsMainFragment fragment = this.fragment;
        Integer participantCount = (Integer) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (participantCount != null && participantCount.intValue() == 0) {
            // Duration 0 equals Toast.LENGTH_SHORT, and the toast uses the application context
            // rather than the fragment's.
            Toast.makeText(ATCApplication.getAppContext(), R.string.title_no_participants, 0).show();
            return;
        }
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController findNavController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        String key = fragment.getSharedEventViewModel().getKey();
        Bundle bundle = new Bundle();
        bundle.putString("eventKey", key);
        // Only eventKey carries a value here; the instance and participant keys are sent but left
        // null.
        bundle.putString("instanceKey", null);
        bundle.putString("participantKey", null);
        // The bundle becomes the arguments of the destination reached through this action.
        findNavController.navigate(R.id.action_eventTabsMainFragment_to_sendMessageFragment, bundle, null, null);
    }
}
