/*
 * Holds a month and day plus the list of events for that day. getEvents returns the stored list
 * itself, so callers fill it by adding to it.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.model;

import ir.elviro.rozbarg.model.CalenderEventsItem;

import java.util.ArrayList;

/**
 * The events of one Jalali day (month and day; the year is the shown one).
 */
public class DayEventItem {

    private int month;
    private int day;
    /**
     * Starts empty, so a day with no events added is never a holiday.
     */
    private ArrayList<CalenderEventsItem> events = new ArrayList<>();

    public DayEventItem(int month, int day) {
        this.month = month;
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public ArrayList<CalenderEventsItem> getEvents() {
        return events;
    }

    /**
     * True as soon as one event has holiday set to 1; an empty list gives false.
     */
    public boolean isHoliday() {
        for (CalenderEventsItem event : events) {
            if (event.getHoliday() == 1) return true;
        }
        return false;
    }
}
