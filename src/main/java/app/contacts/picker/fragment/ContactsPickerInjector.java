/*
 * Injection hook that ContactsPickerFragmentBase casts its generated component to, calling it once
 * per fragment.
 */
package app.contacts.picker.fragment;

import com.dorvarex.contactspicker.pickerfragment.ContactsPickerFragment;

public interface ContactsPickerInjector {
    void injectContactsPickerFragment(ContactsPickerFragment fragment);
}
