// Stand-in for AndroidContacts' NameData (not served): a contact's full name.
package com.tomash.androidcontacts.contactgetter.entity;

public class NameData {
    private final String fullName;

    public NameData(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }
}
