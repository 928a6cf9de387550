/*
 * Gson fills id, title, teacher and the four counts, while podcasts is left out of parsing and
 * grows only through addChannelDetailListItem. getTeacher replaces a missing teacher with an empty
 * one. getPodcasts returns the live list, so callers see each later addition.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One teacher's part of a channel. Its lessons are read apart from "podcasts" and added one by
 * one.
 */
public class ChannelChildItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("teacher")
    private Teacher teacher;

    /**
     * Counts are ints and stay 0 when their keys are missing.
     */
    @SerializedName("view_count")
    private int viewCount;

    @SerializedName("podcast_count")
    private int podcastCount;

    @SerializedName("quiz_count")
    private int quizCount;

    @SerializedName("time_count")
    private int timeCount;

    private transient ArrayList<ChannelDetailListItem> podcasts = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    /**
     * Creates an empty Teacher on the first call when Gson left the field null, so callers always
     * get an object whose title and thumb may still be null.
     */
    public Teacher getTeacher() {
        if (teacher == null)
            teacher = new Teacher();
        return teacher;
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

    public ArrayList<ChannelDetailListItem> getPodcasts() {
        return podcasts;
    }

    public void addChannelDetailListItem(ChannelDetailListItem item) {
        podcasts.add(item);
    }

    /**
     * Teacher fields have no defaults and stay null when their keys are missing.
     */
    public static class Teacher {

        @SerializedName("title")
        private String title;

        @SerializedName("thumb")
        private String thumb;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
