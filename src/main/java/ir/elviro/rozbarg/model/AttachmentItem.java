/*
 * Gson-mapped attachment record whose string fields start empty. It also holds an optional parent
 * lesson. getFileType turns the raw type string into an AttachmentType by running the UiUtils
 * checks. Each AttachmentType constant carries a display label.
 */
package ir.elviro.rozbarg.model;

import com.google.gson.annotations.SerializedName;

import ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model.ChannelLessonWithoutChilds;
import ir.elviro.rozbarg.util.UiUtils;

public class AttachmentItem {

    /**
     * Unlike the other fields, id has no default and stays null when Gson does not set it.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title = "";

    @SerializedName("link")
    private String link = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("payload")
    private String payload = "";

    @SerializedName("parent_image")
    private String parentImage = "";

    @SerializedName("teacher")
    private String teacher = "";

    @SerializedName("parent")
    private ChannelLessonWithoutChilds parent;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }

    /**
     * Checks run in a fixed order and the first match wins, so a string accepted by two checks
     * takes the earlier category. A string matching none of them maps to file.
     */
    public AttachmentType getFileType() {
        if (UiUtils.isAudio(type))
            return AttachmentType.audio;
        if (UiUtils.isVideo(type))
            return AttachmentType.video;
        if (UiUtils.isImage(type))
            return AttachmentType.image;
        if (UiUtils.isPDF(type))
            return AttachmentType.pdf;
        return AttachmentType.file;
    }

    public String getPayload() {
        // A null left by deserialization is replaced with "" and stored, so callers can use string
        // methods on the result directly.
        if (payload == null)
            payload = "";
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getParentImage() {
        return parentImage;
    }

    public void setParentImage(String parentImage) {
        this.parentImage = parentImage;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public ChannelLessonWithoutChilds getParent() {
        return parent;
    }

    public void setParent(ChannelLessonWithoutChilds parent) {
        this.parent = parent;
    }

    /**
     * getName returns the constant's display label, which is separate from the enum's own name().
     */
    public enum AttachmentType {
        audio("صوت"),
        video("ویدیو"),
        image("تصویر"),
        pdf("پی‌دی‌اف"),
        file("فایل");

        private final String name;

        AttachmentType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
