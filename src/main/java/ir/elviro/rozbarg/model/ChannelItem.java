/*
 * Gson-mapped channel summary whose counts are kept as strings. It can also be built from a
 * ChannelData by copying fields. extended is transient UI state that Gson ignores.
 */
package ir.elviro.rozbarg.model;

import com.google.gson.annotations.SerializedName;

public class ChannelItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title = "";

    @SerializedName("admin")
    private String admin = "";

    /**
     * Counts are strings from the JSON, defaulting to "0".
     */
    @SerializedName("view_count")
    private String viewCount = "0";

    @SerializedName("file_count")
    private String fileCount = "0";

    @SerializedName("description")
    private String desc = "";

    @SerializedName("color")
    private String color = "";

    @SerializedName("thumb")
    private String img = "";

    /**
     * Transient, so it starts false on every deserialized object.
     */
    private transient boolean extended;

    public ChannelItem() {
    }

    /**
     * Copies shared fields from data. fileCount becomes the attachment list size as text: three
     * attachments give "3". data.getAtachments() must be non-null or this throws.
     */
    ChannelItem(ChannelData data) {
        id = data.getId();
        title = data.getTitle();
        admin = data.getCreator();
        viewCount = data.getViewCount();
        fileCount = String.valueOf(data.getAtachments().size());
        desc = data.getDesc();
        color = data.getColor();
        img = data.getImg();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAdmin() {
        return admin;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getFileCount() {
        return fileCount;
    }

    public String getDesc() {
        if (desc == null)
            desc = "";
        return desc;
    }

    public String getColor() {
        return color;
    }

    public String getImg() {
        return img;
    }

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }
}
