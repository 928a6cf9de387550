/*
 * Plain holder for one calendar cell. The day is given to the constructor, month stays null until
 * set, and both flags start false.
 */
package ir.elviro.rozbarg.model;

public class CalenderItem {

    private String day;
    private String month;
    private boolean selected;
    private boolean today;

    public CalenderItem(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
