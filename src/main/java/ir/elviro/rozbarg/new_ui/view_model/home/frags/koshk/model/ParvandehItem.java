/*
 * Gson fills the fields from the JSON keys named in each @SerializedName. There are only getters,
 * so callers cannot change a parsed item. Missing numbers stay 0 and missing strings or objects
 * stay null.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model;

import com.google.gson.annotations.SerializedName;

import ir.elviro.rozbarg.model.Title;

import java.util.ArrayList;
import java.util.List;

/**
 * A dossier card: title, counts, its first title and the types of its attachments.
 */
public class ParvandehItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("title_count")
    private int titleCount;

    @SerializedName("view_count")
    private int viewCount;

    @SerializedName("first_title")
    private Title firstTitle;

    @SerializedName("img")
    private String img;

    @SerializedName("attachment_types")
    private List<String> attachmentTypes;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleCount() {
        return titleCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public Title getFirstTitle() {
        return firstTitle;
    }

    public String getImg() {
        return img;
    }

    /**
     * A missing attachment_types list is replaced by an empty one on the first call and kept, so
     * callers can iterate without a null check.
     */
    public List<String> getAttachmentTypes() {
        if (attachmentTypes == null)
            attachmentTypes = new ArrayList<>();
        return attachmentTypes;
    }
}
