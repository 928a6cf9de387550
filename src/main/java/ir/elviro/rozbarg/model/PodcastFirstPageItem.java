/*
 * Holds a first-page podcast entry that Gson reads from "id" and "title". Its channel list is set
 * afterwards and wrapped into channel items.
 */
package ir.elviro.rozbarg.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PodcastFirstPageItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title = "";

    /**
     * Transient, so Gson neither reads nor writes these lists; they start empty.
     */
    private transient ArrayList<ChannelData> channelData = new ArrayList<>();
    private transient ArrayList<ChannelItem> items = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ChannelItem> getItems() {
        return items;
    }

    /**
     * Rebuilds items as one ChannelItem per channel, in order, so an empty list leaves items
     * empty.
     */
    public void setChannelData(ArrayList<ChannelData> channelData) {
        this.channelData = channelData;
        items = new ArrayList<>();
        for (ChannelData data : channelData)
            items.add(new ChannelItem(data));
    }
}
