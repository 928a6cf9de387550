/*
 * Holds a list of day information items with an expanded flag that callers can toggle after
 * construction; the list is kept as the same reference that was passed in.
 */
package ir.elviro.rozbarg.model;

import java.util.ArrayList;

public class NewDayInformationItem {

    private ArrayList<DayInformationItem> items;
    private boolean expanded;

    public NewDayInformationItem(ArrayList<DayInformationItem> items, boolean expanded) {
        this.items = items;
        this.expanded = expanded;
    }

    public ArrayList<DayInformationItem> getItems() {
        return items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
