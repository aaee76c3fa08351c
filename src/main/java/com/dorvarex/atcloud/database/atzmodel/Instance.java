package com.dorvarex.atcloud.database.atzmodel;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.annotation.Keep;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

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

    public long getEventId() {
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
    public LocalDate getLocalDate() {
        // month is passed on as stored. setDateAndTime(String) stores it 1-based, and the Date
        // built below subtracts 1 from it.
        return new LocalDate(
                year,
                month,
                day
        );
    }

    public LocalDateTime getLocalDateTime() {
        return new LocalDateTime(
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
        LocalDateTime ldt = getLocalDateTime();

        int wantedDay = ldt.getDayOfMonth();

        // The legacy Date constructor takes years since 1900 and a 0-based month, so year 2000
        // becomes 100 and month 1 becomes 0.
        Date jtd = new Date(
                ldt.getYear() - 1900,
                ldt.getMonthOfYear() - 1,
                wantedDay,
                ldt.getHourOfDay(),
                ldt.getMinuteOfHour(),
                ldt.getSecondOfMinute()
        );

        jtd.setTime(jtd.getTime() + (ldt.getMillisOfSecond()) );

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTime(jtd);
        LocalDateTime fldt = LocalDateTime.fromCalendarFields(cal);

        // Steps forward 60 s at a time while k holds, then back 1 s at a time until k holds again.
        // The final +1000 lands on the first second where k no longer holds.
        if(fldt.isBefore(ldt)) {
            while (fldt.isBefore(ldt)) {
                cal.setTimeInMillis(cal.getTimeInMillis() + 60000);
                fldt = LocalDateTime.fromCalendarFields(cal);
            }

            while (!fldt.isBefore(ldt)) {
                cal.setTimeInMillis(cal.getTimeInMillis() - 1000);
                fldt = LocalDateTime.fromCalendarFields(cal);
            }
            cal.setTimeInMillis(cal.getTimeInMillis() + 1000);
        }
        else if(fldt.equals(ldt)) {
            // When two instants show the same wall-clock time, the one earlier by the DST savings
            // is used if it still reads the same. Without DST the savings are 0 and the instant
            // does not change.
            Calendar calDST = Calendar.getInstance(TimeZone.getDefault());
            calDST.setTimeInMillis(cal.getTimeInMillis() - TimeZone.getDefault().getDSTSavings());
            LocalDateTime fldtDST = LocalDateTime.fromCalendarFields(calDST);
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
        LocalDate ld = getLocalDate();

        int wantedDay = ld.getDayOfMonth();

        // Local midnight of the stored date, with the same shifts of year minus 1900 and month
        // minus 1 as above.
        Date jtd= new Date(
                ld .getYear() - 1900,
                ld.getMonthOfYear() - 1,
                wantedDay
        );

        LocalDate fld = LocalDate.fromDateFields(jtd);
        // Steps forward 1 hour at a time until the day matches, then back 1 s at a time until it
        // leaves wantedDay. The +1000 leaves jtd on the first second of wantedDay.
        if(fld.isBefore(ld)) {
            while (!fld.equals(ld)) {
                jtd.setTime(jtd.getTime() + 3600000);
                fld = LocalDate.fromDateFields(jtd);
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
     * Sets the date and time from a LocalDateTime date
     * @param event_date_time
     */
    public void setDateAndTime(LocalDateTime event_date_time) {
        // Uses the same accessors that the formatting code reads for year, month, day, hour and
        // minute, so a round trip keeps the fields.
        this.year = event_date_time.getYear();
        this.month = event_date_time.getMonthOfYear();
        this.day = event_date_time.getDayOfMonth();
        this.hour = event_date_time.getHourOfDay();
        this.minute = event_date_time.getMinuteOfHour();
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
