/*
 * A lesson with one attachment, whose ID is its plain id. toDataString serializes the whole object
 * with the shared Gson. getItemWithoutChilds reads that JSON back as the base type, which gives a
 * separate copy without the attachment field.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model;

import com.google.gson.annotations.SerializedName;

import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.util.GsonBuilder;

public class ChannelLessonItem extends ChannelLessonWithoutChilds {

    @SerializedName("attachment")
    private AttachmentItem attachment;

    public AttachmentItem getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentItem attachment) {
        this.attachment = attachment;
    }

    @Override
    public String getID() {
        return getId();
    }

    @Override
    public String toDataString() {
        return GsonBuilder.getInstance().toJson(this);
    }

    public ChannelLessonWithoutChilds getItemWithoutChilds()
    {
        return GsonBuilder.getInstance().fromJson(toDataString(), ChannelLessonWithoutChilds.class);
    }
}
