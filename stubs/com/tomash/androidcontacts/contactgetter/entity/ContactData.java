// Stand-in for AndroidContacts' ContactData (not served): the fields read for one contact.
package com.tomash.androidcontacts.contactgetter.entity;

import java.util.ArrayList;
import java.util.List;

public class ContactData {
    private NameData nameData = new NameData(null);
    private final List<PhoneNumber> phoneList = new ArrayList<>();
    private final List<Email> emailList = new ArrayList<>();
    private final List<Address> addressesList = new ArrayList<>();
    private Organization organization;
    private String note;

    public NameData getNameData() {
        return nameData;
    }

    public void setNameData(NameData nameData) {
        this.nameData = nameData;
    }

    public List<PhoneNumber> getPhoneList() {
        return phoneList;
    }

    public List<Email> getEmailList() {
        return emailList;
    }

    public List<Address> getAddressesList() {
        return addressesList;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
