/*
 * Callback with methods for a selected DayItem, an up and a down swipe, and a target year, month
 * and day.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.model;

public interface CalenderCallback {

    void setOnItemSelected(DayItem itemSelected);

    void onSwipeUp();

    void onSwipeDown();

    void goToDate(int year, int month, int day);
}
