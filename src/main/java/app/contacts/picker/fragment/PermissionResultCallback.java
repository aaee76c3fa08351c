/*
 * Handles the READ_CONTACTS permission result. On grant it shows the progress bar, disables the
 * select-all button and starts PermissionRequesterCoroutine on the IO dispatcher in the fragment's
 * lifecycle scope. On denial it shows the fragment's explanation in a snackbar whose OK action
 * requests the permission again, repeating until granted or dismissed.
 */
package app.contacts.picker.fragment;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dorvarex.contactspicker.pickerfragment.ContactsPickerFragment;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;

public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final ContactsPickerFragment fragment;

    public PermissionResultCallback(ContactsPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean result) {
        final ContactsPickerFragment fragment = this.fragment;
        final Boolean granted = (Boolean) result;
        Timber.i(Intrinsics.stringPlus("LC: ContactsPickerFragment - permissionRequester: ", granted), new Object[0]);
        // Unboxing means a null result would throw NullPointerException.
        if (granted.booleanValue()) {
            View view = fragment.getBinding().progressBar;
            // 0 is View.VISIBLE.
            view.setVisibility(0);
            // Nothing in this callback re-enables the button.
            fragment.getBinding().selectAllButton.setEnabled(false);

            // The lifecycle scope cancels the coroutine when the fragment's lifecycle is
            // destroyed.
            CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
            // The work runs off the main thread on the IO dispatcher.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, continuation) -> new PermissionRequesterCoroutine(fragment).invoke(continuation));
        } else {
            // Duration 0 is Snackbar.LENGTH_LONG.
            final Snackbar snackbar = Snackbar.make(fragment.requireView(), fragment.getArgs().getPermissionExplanation(), 0);
            snackbar.setAction(android.R.string.ok, new PermissionRequestClickListener(fragment));
            snackbar.show();
        }
    }
}
