package ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model;

/**
 * One row of a child's list: its type, its name and the lesson, exam or payment it shows.
 */
public class ChannelDetailListItem {

    private ChannelItemType type;

    private String name;

    private Object item;

    public ChannelItemType getType() {
        return type;
    }

    public void setType(ChannelItemType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }
}
