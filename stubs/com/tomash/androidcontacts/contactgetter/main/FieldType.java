// Stand-in for AndroidContacts' FieldType (not served): the contact fields a reader can be asked for.
package com.tomash.androidcontacts.contactgetter.main;

public enum FieldType {
    EMAILS, ADDRESS, NAME_DATA, NOTES, ORGANIZATION, PHONE_NUMBERS
}
