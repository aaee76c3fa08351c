/*
 * Shows each non-null message from the send-message flow as a long toast after navigating back
 * from that screen; a null message is ignored.
 */
package app.event.attendance;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.features.shared.SendMessageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ToastMessageObserver implements Observer<String> {

    public final SendMessageFragment fragment;

    public ToastMessageObserver(SendMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String it) {
        if(it != null) {
            NavController myNavHostFragment = NavHostFragment.findNavController(fragment);
            Intrinsics.checkNotNullExpressionValue(myNavHostFragment, "NavHostFragment.findNavController(this)");
            myNavHostFragment.navigateUp();
            // requireContext needs the fragment still attached at this point, or it throws
            // IllegalStateException.
            Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_LONG).show();
        }
    }
}
