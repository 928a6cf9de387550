/*
 * Holds one calendar cell's dates and display state. Cells are usually made through Builder, which
 * writes straight into one DayItem's fields and hands that same object back from Build. dayOfWeek
 * and miladi can only be set through the Builder; the other fields also have setters. Selected and
 * today stay mutable on the built object, so the calendar can change them without making a new
 * cell. The date strings start empty and the type starts Normal, so a cell built without them
 * keeps those values.
 */
package ir.elviro.rozbarg.new_ui.widget.callenderview.model;

/**
 * One cell of the calendar. Year, month and day are Jalali; ghamari is "Y/M/D" with a 1-based
 * month, miladi is "Y/M/D" with a 0-based month. Padding cells have type None, day 0 and empty
 * dates.
 */
public class DayItem {

    private int year;
    private int month;
    private int day;
    private int dayOfWeek;
    private String ghamari = "";
    private String miladi = "";
    private DayType dayType = DayType.Normal;
    /**
     * Both flags default to false until a builder or setter sets them.
     */
    private boolean selected;
    private boolean today;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Sets the same day field that getDay reads.
     */
    public void setDayNumber(int day) {
        this.day = day;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public String getGhamari() {
        return ghamari;
    }

    public void setGhamari(String ghamari) {
        this.ghamari = ghamari;
    }

    public String getMiladi() {
        return miladi;
    }

    public DayType getDayType() {
        return dayType;
    }

    public void setDayType(DayType dayType) {
        this.dayType = dayType;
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

    public static class Builder {
        /**
         * One DayItem per builder: every Build call returns this same object, and further builder
         * calls change it.
         */
        private DayItem item = new DayItem();

        public Builder setToday(boolean today) {
            item.today = today;
            return this;
        }

        public Builder setSelected(boolean selected) {
            item.selected = selected;
            return this;
        }

        public Builder setDayType(DayType dayType) {
            item.dayType = dayType;
            return this;
        }

        public Builder setYear(int year) {
            item.year = year;
            return this;
        }

        public Builder setMonth(int month) {
            item.month = month;
            return this;
        }

        public Builder setDayNumber(int day) {
            item.day = day;
            return this;
        }

        public Builder setDayOfWeek(int dayOfWeek) {
            item.dayOfWeek = dayOfWeek;
            return this;
        }

        public Builder setGhamari(String ghamari) {
            item.ghamari = ghamari;
            return this;
        }

        public Builder setMiladi(String miladi) {
            item.miladi = miladi;
            return this;
        }

        /**
         * No checks are made; unset fields keep their defaults.
         */
        public DayItem Build() {
            return item;
        }
    }
}
