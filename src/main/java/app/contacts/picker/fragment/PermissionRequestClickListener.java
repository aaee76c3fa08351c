/*
 * Click handler that logs and asks for READ_CONTACTS again. PermissionResultCallback sets it as
 * the action of its denial snackbar, so pressing OK re-prompts.
 */
package app.contacts.picker.fragment;

import android.view.View;

import com.dorvarex.contactspicker.pickerfragment.ContactsPickerFragment;

import timber.log.Timber;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final ContactsPickerFragment fragment;

    public PermissionRequestClickListener(ContactsPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final ContactsPickerFragment fragment = this.fragment;
        Timber.i("LC: ContactsPickerFragment - loadContacts", new Object[0]);
        // The launcher comes from the fragment; the null argument passes no launch options.
        fragment.getPermissionRequester().launch("android.permission.READ_CONTACTS", null);
    }
}
