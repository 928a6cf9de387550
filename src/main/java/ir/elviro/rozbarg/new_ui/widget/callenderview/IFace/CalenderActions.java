/*
 * Contract with methods taking a selected DayItem, a year, supplying a full-year JSONArray and an
 * Activity, and showing a dialog for a year, month and day.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.IFace;

import android.app.Activity;

import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayItem;

import org.json.JSONArray;

public interface CalenderActions {

    void onDaySelectedListener(DayItem day);

    void onYearChange(int year);

    JSONArray getFullYearCalender();

    Activity getCurrentActivity();

    void showGoToDialog(int year, int month, int day);
}
