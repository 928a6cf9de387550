/*
 * Gson-mapped record of one day's entry, with title, description, thumbnail, view count and parent
 * category. Five transient fields are never read from or written to JSON and must be filled by
 * callers after parsing. They are the attachment kinds, two tag items, the calendar type and the
 * day's date string.
 */
package ir.elviro.rozbarg.model;

import com.google.gson.annotations.SerializedName;

import ir.elviro.rozbarg.util.CalenderHelper;

import java.util.ArrayList;
import java.util.List;

public class DayInformationItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title = "";

    @SerializedName("description")
    private String description = "";

    @SerializedName("monasebat")
    private String monasebat = "";

    @SerializedName("thumb")
    private String thumb = "";

    /**
     * Kept as a string, defaulting to "0".
     */
    @SerializedName("view_count")
    private String viewCount = "0";

    @SerializedName("parent")
    private CategoryItem parent;

    /**
     * Transient: Gson leaves it alone, so it keeps the initializer's empty list until callers add
     * to it.
     */
    private transient List<AttachmentItem.AttachmentType> fileTypes = new ArrayList<>();
    private transient TagItem hoze;
    private transient TagItem group;
    /**
     * Defaults to shamsi when no caller changes it.
     */
    private transient CalenderHelper.CalenderType calenderType = CalenderHelper.CalenderType.shamsi;
    /**
     * Starts empty; this class only stores it.
     */
    private transient String dayDate = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMonasebat() {
        return monasebat;
    }

    public void setMonasebat(String monasebat) {
        this.monasebat = monasebat;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public CategoryItem getParent() {
        return parent;
    }

    public void setParent(CategoryItem parent) {
        this.parent = parent;
    }

    public List<AttachmentItem.AttachmentType> getFileTypes() {
        // A null list is replaced with a new empty one and kept, so callers can add to the result
        // directly.
        if (fileTypes == null)
            fileTypes = new ArrayList<>();
        return fileTypes;
    }

    /**
     * Write-only here; no getter reads hoze back in this class.
     */
    public void setHoze(TagItem hoze) {
        this.hoze = hoze;
    }

    public void setGroup(TagItem group) {
        this.group = group;
    }

    public CalenderHelper.CalenderType getCalenderType() {
        return calenderType;
    }

    public void setCalenderType(CalenderHelper.CalenderType calenderType) {
        this.calenderType = calenderType;
    }

    public String getDayDate() {
        return dayDate;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }
}
