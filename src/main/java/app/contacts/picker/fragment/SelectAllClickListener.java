/*
 * Toggles select-all. It flips the view model's allSelected flag, sets every contact's starred
 * state to the new value and reports each contact to the adapter's listener. Then it redraws the
 * list and relabels selectButton to offer the opposite action.
 */
package app.contacts.picker.fragment;

import android.view.View;
import android.widget.Button;

import app.contact.Contact;

import com.dorvarex.contactspicker.pickerfragment.ContactsPickerFragment;

public final class SelectAllClickListener  implements View.OnClickListener {

    public final ContactsPickerFragment fragment;
    public SelectAllClickListener(ContactsPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final ContactsPickerFragment fragment = this.fragment;
        // Flipped first, so checked below holds the new state: with allSelected false, one click
        // makes every contact starred.
        fragment.getViewModel().allSelected = !fragment.getViewModel().allSelected;
        ContactsAdapter adapter = fragment.adapter;
        if (adapter == null) {
            // Kotlin lateinit guard that throws UninitializedPropertyAccessException; the throw
            // null only satisfies the compiler and is never reached.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        final boolean checked = fragment.getViewModel().allSelected;
        for (int i = 0; i < adapter.getContacts().size(); i++) {
            final Contact contact = adapter.getContacts().get(i);
            // Every contact gets the same value, whatever its previous state.
            contact.setStarred(checked);
            ContactsAdapter.OnContactClickListener listener = adapter.getListener();
            if (listener == null) {
                continue;
            }
            // Read inside the loop after each update, so each callback gets the count at that
            // moment rather than the final total.
            final int count = adapter.getSelectedCount();
            listener.onContactClick(contact, count);
        }
        // Notify the adapter's observers that the whole data set changed
        adapter.notifyDataSetChanged();

        final Button button;
        final String labelText;
        // When all are selected the label offers the unselect-all text, otherwise the select-all
        // text.
        if (fragment.getViewModel().allSelected) {
            button = fragment.getBinding().selectButton;
            labelText = fragment.getString(fragment.getArgs().getUnselectAllText());
        } else {
            button = fragment.getBinding().selectButton;
            labelText = fragment.getString(fragment.getArgs().getSelectAllText());
        }
        button.setText(labelText);
    }
}
