/*
 * Lesson that Gson reads from id, name, time, web_link and read. It fits ItemBaseModel by having
 * getID return the id and toDataString build its JSON through the shared GsonBuilder instance.
 * Only webLink and read can change after parsing.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model;

import com.google.gson.annotations.SerializedName;

import ir.elviro.rozbarg.model.ItemBaseModel;
import ir.elviro.rozbarg.util.GsonBuilder;

/**
 * A channel lesson without its attachment. The read flag is kept on the device only.
 */
public class ChannelLessonWithoutChilds extends ItemBaseModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("time")
    private String time;

    @SerializedName("web_link")
    private String webLink;

    /**
     * Stays false when the key is missing.
     */
    @SerializedName("read")
    private boolean read;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public String getID() {
        return getId();
    }

    @Override
    public String toDataString() {
        return GsonBuilder.getInstance().toJson(this);
    }
}
