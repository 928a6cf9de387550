/*
 * Gson-mapped calendar event with a name, a day and month number, a thumbnail and an integer
 * holiday value. calenderType is transient, so Gson never sets it. It stays shamsi unless a caller
 * sets it, and it is not written back out.
 */
package ir.elviro.rozbarg.model;

import com.google.gson.annotations.SerializedName;

import ir.elviro.rozbarg.util.CalenderHelper;

public class CalenderEventsItem {

    @SerializedName("name")
    private String name = "";

    @SerializedName("day")
    private int day;

    @SerializedName("month")
    private int month;

    @SerializedName("thumb")
    private String thumb = "";

    /**
     * Kept as the raw integer from JSON; this class does not turn it into a boolean.
     */
    @SerializedName("holiday")
    private int holiday;

    /**
     * Not part of the JSON; callers must set it when the event belongs to another calendar.
     */
    private transient CalenderHelper.CalenderType calenderType = CalenderHelper.CalenderType.shamsi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getHoliday() {
        return holiday;
    }

    public void setHoliday(int holiday) {
        this.holiday = holiday;
    }

    public CalenderHelper.CalenderType getCalenderType() {
        return calenderType;
    }

    public void setCalenderType(CalenderHelper.CalenderType calenderType) {
        this.calenderType = calenderType;
    }
}
