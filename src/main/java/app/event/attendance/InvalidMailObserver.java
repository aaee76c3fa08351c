/*
 * Shows a long toast listing the invalid mail addresses each time the observed string is non-null.
 * A null value shows nothing.
 */
package app.event.attendance;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.shared.SendMessageFragment;

public final class InvalidMailObserver implements Observer {
    public final SendMessageFragment fragment;

    public InvalidMailObserver(SendMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Fragment fragment = this.fragment;
        String str = (String) o;
        if (str != null) {
            // The duration argument 1 is the value of Toast.LENGTH_LONG.
            Toast.makeText(fragment.requireContext(), "Invalid mail addresses (" + str + "), skipped.", 1).show();
        }
    }
}
