/*
 * Click handler that calls the fragment's finishPicking. It does no reloading of its own, whatever
 * its name suggests.
 */
package app.contacts.picker.fragment;

import android.view.View;

import com.dorvarex.contactspicker.pickerfragment.ContactsPickerFragment;

/**
 * Holds the fragment so the click can reach it later.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final ContactsPickerFragment fragment;

    public ReloadClickListener(ContactsPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final ContactsPickerFragment fragment = this.fragment;
        fragment.finishPicking();
    }
}
