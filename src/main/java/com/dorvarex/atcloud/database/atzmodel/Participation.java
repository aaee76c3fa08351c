package com.dorvarex.atcloud.database.atzmodel;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.Keep;

@Keep
public class Participation {

    /**
     * Any other value, including the 0 that a new Participation starts with, counts as a device
     * contact id.
     */
    private final static long APP_LOCAL_CONTACT_ID = -99;

    // Logic:
    // If contact_id is not APP_LOCAL_CONTACT_ID, it refers to a contact on the user device, which is
    // queried from ContactsContract.Contacts.CONTENT_URI by its _ID.
    // If contact_id is APP_LOCAL_CONTACT_ID, the participant is one we saved in the app and we will use local fields:
    //      name, phone, email, company, job_title, image.


    private long id;
    private long event_id;
    private long contact_id;

    private String name;
    private String phone;
    private String email;
    private String company;
    private String job_title;
    private String image;
    private String notes;


    public Participation () {
    }

    /**
     * String getters turn null into "", but setters store null as given, so the fields themselves
     * can still be null.
     */
    public String getCompany() {
        return company == null ? "" : company;
    }
    public long getContactId() {
        return contact_id;
    }

    /**
     * Gets cursor to contact if available, if local bail out.
     * @param context       Context of the application
     * @return              Cursor if contactId matches a record
     */
    public Cursor getCursor(Context context) {
        // A local participant has no device contact, so no query is made and null is returned.
        if(this.contact_id == APP_LOCAL_CONTACT_ID) {
            return null;
        }
        // The caller owns the returned cursor and must close it. The query itself may also return
        // null.
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI, null,
                    ContactsContract.Contacts._ID + " = " + this.contact_id, null, null);
        if(cursor != null) {
            // The result of moveToFirst is not checked. An empty cursor is returned as is, so
            // callers must confirm a row exists before reading.
            cursor.moveToFirst();
        }
        return cursor;
    }
    public String getEmail() {
        return email == null ? "" : email;
    }

    public long getEventId() {
        return this.event_id;
    }

    public long getId() {
        return id;
    }
    public String getImage() {
        return image == null ? "" : image;
    }
    public String getJobTitle() {
        return job_title == null ? "" : job_title;
    }
    public String getName() {
        return name == null ? "" : name;
    }
    public String getNotes() {
        return notes == null ? "" : notes;
    }
    public String getPhone() {
        return phone == null ? "" : phone;
    }
    public boolean isAppLocal() {
        return this.contact_id == APP_LOCAL_CONTACT_ID;
    }
    public void setCompany(String company) {
        this.company = company;
    }
    public void setContactId(long contactId) {
        this.contact_id = contactId;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setEventId(long id) {
        this.event_id = id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public void setJobTitle(String jobTitle) {
        this.job_title = jobTitle;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNotes(String notes) {
        this.notes = notes;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
