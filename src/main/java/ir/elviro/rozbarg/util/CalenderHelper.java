/*
 * Turns a `DayItem` into a 1-based day count from the first day of the year, with months 1–6 taken
 * as 31 days and later months as 30. For example, month 3, day 10 gives 72, and month 7, day 1
 * gives 187.
 */
package ir.elviro.rozbarg.util;

import ir.elviro.rozbarg.new_ui.widget.callenderview.model.DayItem;

public class CalenderHelper {

    public enum CalenderType {
        shamsi, ghamari, miladi, none
    }

    public static int getDayFromItem(DayItem item) {
        int month = item.getMonth();
        return month <= 6 ? (month - 1) * 31 + item.getDay() : 186 + (month - 7) * 30 + item.getDay();
    }
}
