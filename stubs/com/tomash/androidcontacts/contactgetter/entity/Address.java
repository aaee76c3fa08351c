// Stand-in for AndroidContacts' Address (not served): one postal address of a contact.
package com.tomash.androidcontacts.contactgetter.entity;

public class Address {
    private final String mainData;

    public Address(String mainData) {
        this.mainData = mainData;
    }

    public String getMainData() {
        return mainData;
    }
}
