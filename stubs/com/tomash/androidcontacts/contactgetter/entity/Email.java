// Stand-in for AndroidContacts' Email (not served): one e-mail address of a contact.
package com.tomash.androidcontacts.contactgetter.entity;

public class Email {
    private final String mainData;

    public Email(String mainData) {
        this.mainData = mainData;
    }

    public String getMainData() {
        return mainData;
    }
}
