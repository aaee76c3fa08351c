/*
 * Click handler that sends a back press to the activity hosting the given ContactsPickerFragment,
 * so the click acts like the system back key.
 */
package app.contacts.picker.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorvarex.contactspicker.pickerfragment.ContactsPickerFragment;

public final class BackClickListener implements View.OnClickListener {

    public final ContactsPickerFragment fragment;

    public BackClickListener(ContactsPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        final Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // click after detach fails instead of doing nothing.
        fragment.requireActivity().onBackPressed();
    }
}
