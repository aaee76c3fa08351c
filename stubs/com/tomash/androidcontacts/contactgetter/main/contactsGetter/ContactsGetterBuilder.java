// Stand-in for AndroidContacts' ContactsGetterBuilder (not served): reads the asked-for fields of one contact from
// the device's ContactsContract data rows.
package com.tomash.androidcontacts.contactgetter.main.contactsGetter;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;
import com.tomash.androidcontacts.contactgetter.entity.Address;
import com.tomash.androidcontacts.contactgetter.entity.ContactData;
import com.tomash.androidcontacts.contactgetter.entity.Email;
import com.tomash.androidcontacts.contactgetter.entity.NameData;
import com.tomash.androidcontacts.contactgetter.entity.Organization;
import com.tomash.androidcontacts.contactgetter.entity.PhoneNumber;
import com.tomash.androidcontacts.contactgetter.main.FieldType;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class ContactsGetterBuilder {
    private final Context context;
    private final Set<FieldType> fields = EnumSet.noneOf(FieldType.class);

    public ContactsGetterBuilder(Context context) {
        this.context = context;
    }

    public ContactsGetterBuilder addField(FieldType... fieldTypes) {
        fields.addAll(Arrays.asList(fieldTypes));
        return this;
    }

    /** The contact's asked-for fields, or null when it has no data rows. */
    public ContactData getById(int contactId) {
        ContactData contact = null;
        try (Cursor c = context.getContentResolver().query(Data.CONTENT_URI,
                new String[]{Data.MIMETYPE, Data.DATA1, Data.DATA4},
                Data.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null)) {
            while (c != null && c.moveToNext()) {
                if (contact == null) {
                    contact = new ContactData();
                }
                String type = c.getString(0), data = c.getString(1);
                if (fields.contains(FieldType.NAME_DATA) && CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(type)) {
                    contact.setNameData(new NameData(data));
                } else if (fields.contains(FieldType.PHONE_NUMBERS) && CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(type)) {
                    contact.getPhoneList().add(new PhoneNumber(data));
                } else if (fields.contains(FieldType.EMAILS) && CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(type)) {
                    contact.getEmailList().add(new Email(data));
                } else if (fields.contains(FieldType.ADDRESS) && CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(type)) {
                    contact.getAddressesList().add(new Address(data));
                } else if (fields.contains(FieldType.ORGANIZATION) && CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(type)) {
                    contact.setOrganization(new Organization(data, c.getString(2)));
                } else if (fields.contains(FieldType.NOTES) && CommonDataKinds.Note.CONTENT_ITEM_TYPE.equals(type)) {
                    contact.setNote(data);
                }
            }
        }
        return contact;
    }
}
