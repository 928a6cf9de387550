/*
 * Channel header that Gson reads: id, title, four counts, thumb, description and web link. None of
 * these has a default, so missing strings stay null and missing counts stay 0. Children live in a
 * transient list that Gson skips; it starts empty and grows only through addChildItem.
 * getChildItems returns that live list, not a copy.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A channel with its counts. Its children are read apart from "producerLessons" and added one by
 * one.
 */
public class ChannelParentItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("view_count")
    private int viewCount;

    @SerializedName("podcast_count")
    private int podcastCount;

    @SerializedName("quiz_count")
    private int quizCount;

    @SerializedName("time_count")
    private int timeCount;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("description")
    private String description;

    @SerializedName("web_link")
    private String webLink;

    private transient ArrayList<ChannelChildItem> childItems = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getPodcastCount() {
        return podcastCount;
    }

    public int getQuizCount() {
        return quizCount;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDescription() {
        return description;
    }

    public String getWebLink() {
        return webLink;
    }

    public ArrayList<ChannelChildItem> getChildItems() {
        return childItems;
    }

    /**
     * Appends in call order and does not check for duplicates.
     */
    public void addChildItem(ChannelChildItem childItem) {
        childItems.add(childItem);
    }
}
