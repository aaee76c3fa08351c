/*
 * Click handler bound to one contact row: it toggles that contact's selection in the adapter,
 * tells the adapter's optional listener which contact was clicked and how many are now selected,
 * then redraws the list.
 */
package app.contacts.picker.fragment;

import android.view.View;

import app.contact.Contact;

public final class ContactItemClickListener implements View.OnClickListener {

    public final ContactsAdapter adapter;
    public final Contact contactItem;
    public final int position;

    public ContactItemClickListener(ContactsAdapter adapter, Contact contactItem, int position) {
        this.adapter = adapter;
        this.contactItem = contactItem;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Toggling happens before the listener call, so the count passed below already includes
        // this click.
        adapter.toggleSelection(contactItem.getContactId());

        ContactsAdapter.OnContactClickListener listener = adapter.getListener();
        if (listener != null) {
            // The contact is fetched again by the stored position, so position must still index
            // the adapter's current list.
            final Contact contact = adapter.getContacts().get(position);
            final int count = adapter.getSelectedCount();
            listener.onContactClick(contact, count);
        }

        // Notify the adapter's observers that the whole data set changed
        adapter.notifyDataSetChanged();
    }
}
