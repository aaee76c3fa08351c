package com.dorvarex.atcloud.database.atzmodel;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.annotation.Keep;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

import t.c.a.k_2;
import t.c.a.l_2;

/**
 * One occurrence of an event, held as separate year, month, day, hour and minute fields with no
 * time zone. Until they are set, every field is 0 and notes is null.
 */
@Keep
public class Instance {

    private long id;
    private int event_id;
    private int hour;
    private int minute;
    private int year;
    private int day;
    private int month;
    private String notes;

    public Instance(){

    }

    public int getEventId() {
        return event_id;
    }

    /**
     * Get the hour of the event instance.
     * @return          Hour of day, in 24 hour format.
     */
    public int getHour() {
        return hour;
    }

    public long getId() {
        return id;
    }

    /**
     * Gets the date of the event instance.
     * @return          Date of the event.
     */
    public k_2 getLocalDate() {
        // month is passed on as stored. setDateAndTime(String) stores it 1-based, and the Date
        // built below subtracts 1 from it.
        return new k_2(
                year,
                month,
                day
        );
    }

    public l_2 getLocalDateTime() {
        return new l_2(
                year,
                month,
                day,
                hour,
                minute
        );
    }

    /**
     * Gets the date and time of the event in human readible format, using the
     * known formats for the current device.
     * @param context               Current activity context
     * @return                      Formatted string
     */
    public String getLocalFormattedDateAndTimeString(Context context) {
        // Builds a Date from the stored fields, reads it back through the default zone, then moves
        // the instant until its wall-clock reading matches the stored one.
        l_2 ldt = getLocalDateTime();

        int wantedDay = ldt.p();

        // The legacy Date constructor takes years since 1900 and a 0-based month, so year 2000
        // becomes 100 and month 1 becomes 0.
        Date jtd = new Date(
                ldt.B() - 1900,
                ldt.z() - 1,
                wantedDay,
                ldt.s(),
                ldt.u(),
                ldt.N0.C().b(ldt.M0)
        );

        jtd.setTime(jtd.getTime() + (ldt.N0.v().b(ldt.M0)) );

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTime(jtd);
        l_2 fldt = l_2.o(cal);

        // Steps forward 60 s at a time while k holds, then back 1 s at a time until k holds again.
        // The final +1000 lands on the first second where k no longer holds.
        if(fldt.k(ldt)) {
            while (fldt.k(ldt)) {
                cal.setTimeInMillis(cal.getTimeInMillis() + 60000);
                fldt = l_2.o(cal);
            }

            while (!fldt.k(ldt)) {
                cal.setTimeInMillis(cal.getTimeInMillis() - 1000);
                fldt = l_2.o(cal);
            }
            cal.setTimeInMillis(cal.getTimeInMillis() + 1000);
        }
        else if(fldt.equals(ldt)) {
            // When two instants show the same wall-clock time, the one earlier by the DST savings
            // is used if it still reads the same. Without DST the savings are 0 and the instant
            // does not change.
            Calendar calDST = Calendar.getInstance(TimeZone.getDefault());
            calDST.setTimeInMillis(cal.getTimeInMillis() - TimeZone.getDefault().getDSTSavings());
            l_2 fldtDST = l_2.o(calDST);
            if(fldtDST.equals(ldt)) {
                cal = calDST;
            }
        }

        return getLocalFormattedDateAndTimeString(context,cal.getTime());
    }

    /**
     * Gets the date of the event in human readible format, using the known
     * formats for the current device.
     * @param context               Current activity context
     * @return                      Formatted string
     */
    public String getLocalFormattedDateString(Context context) {
        // The same correction for a date only: it looks for an instant in the default zone whose
        // calendar day is the stored day.
        k_2 ld = getLocalDate();

        int wantedDay = ld.p();

        // Local midnight of the stored date, with the same shifts of year minus 1900 and month
        // minus 1 as above.
        Date jtd= new Date(
                ld .s() - 1900,
                ld.q() - 1,
                wantedDay
        );

        k_2 fld = k_2.o(jtd);
        // Steps forward 1 hour at a time until the day matches, then back 1 s at a time until it
        // leaves wantedDay. The +1000 leaves jtd on the first second of wantedDay.
        if(fld.k(ld)) {
            while (!fld.equals(ld)) {
                jtd.setTime(jtd.getTime() + 3600000);
                fld = k_2.o(jtd);
            }
            while (jtd.getDate() == wantedDay) {
                jtd.setTime(jtd.getTime() - 1000);
            }
            jtd.setTime(jtd.getTime() + 1000);
        }
        else if(fld.equals(ld)) {
            // See if it is 1 hour less
            jtd.setTime(jtd.getTime() - (TimeZone.getDefault().getDSTSavings()) );
            // Empty branch on purpose: the earlier instant is kept only when it still falls on
            // wantedDay.
            if(jtd.getDate() == wantedDay) { }
            else {
                // If not OK, back up 1 hour so it is correct.
                jtd.setTime(jtd.getTime() + (TimeZone.getDefault().getDSTSavings()) );
            }
        }

        return getLocalFormattedDateString(context,jtd);
    }

    /**
     * Get the minute of the event instance.
     * @return          Minute of hour
     */
    public int getMinute() {
        return minute;
    }

    public String getNotes() {
        return notes;
    }

    public void setEventId(int id) {
        this.event_id = id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        if (notes == null) {
            this.notes = "";
        }
        else {
            this.notes = notes;
        }
    }

    /**
     * Sets the date
     * @param year      The year
     * @param month     The month
     * @param day       The day
     */
    public void updateDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Sets the time
     * @param hour      The hour in 24-hour format
     * @param minute    The minute
     */
    public void updateMinuteAndHour(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Sets the date of the event. Date must be in ISO format.
     * @param date      The date in ISO format
     * @param hour      Hour of day, in 24-hour format.
     * @param minute    Minute of hour.
     */
    public void setDateAndTime(String date, int hour, int minute) {
        // Expects year, month and day separated by '-'. Fewer than three tokens throws
        // NoSuchElementException and a non-numeric part throws NumberFormatException. A month of 0
        // is stored as 1, and the day is stored as given.
        StringTokenizer st = new StringTokenizer(date, "-");

        int year = Integer.parseInt(st.nextToken());
        int month = Integer.parseInt(st.nextToken());
        if(month == 0) {
            month = 1;
        }
        int day = Integer.parseInt(st.nextToken());

        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Sets the date and time from a l_2 date
     * @param event_date_time
     */
    public void setDateAndTime(l_2 event_date_time) {
        // Uses the same accessors that the formatting code reads for year, month, day, hour and
        // minute, so a round trip keeps the fields.
        this.year = event_date_time.B();
        this.month = event_date_time.z();
        this.day = event_date_time.p();
        this.hour = event_date_time.s();
        this.minute = event_date_time.u();
    }

    private String getLocalFormattedDateString(Context context, Date date) {
        java.text.DateFormat dateFormat = DateFormat.getMediumDateFormat(context); // Get the best format for this locale
        return dateFormat.format(date);
    }

    private String getLocalFormattedDateAndTimeString(Context context, Date dateTime) {
        java.text.DateFormat dateFormat = DateFormat.getMediumDateFormat(context); // Get the best format for this locale
        // The time part follows the device's 12 or 24 hour setting, and the date part follows the
        // locale's medium format.
        java.text.DateFormat timeFormat = DateFormat.getTimeFormat(context);
        return dateFormat.format(dateTime) + ", " + timeFormat.format(dateTime);
    }
}
