/*
 * Generic named group of items with a ListItemType tag.
 */
package ir.elviro.rozbarg.model;

import java.util.ArrayList;

public class ListItem<T> {

    private ListItemType type;
    private String name = "";
    private ArrayList<T> items = new ArrayList<>();

    public ListItemType getType() {
        return type;
    }

    public void setType(ListItemType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null list, for example after setItems(null), is replaced with an empty one and kept.
     */
    public ArrayList<T> getItems() {
        if (items == null)
            items = new ArrayList<>();
        return items;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    /**
     * Appends through getItems, so it works after setItems(null).
     */
    public void addItems(T item) {
        getItems().add(item);
    }
}
