/*
 * Plain data holder extending SubjectModel with no Gson annotations on its fields. ChannelItem's
 * package-private constructor reads its creator, color and image.
 */
package ir.elviro.rozbarg.model;

public class ChannelData extends SubjectModel {

    private String creator = "";
    private String duration = "";
    private String create_date = "";
    private String img = "";
    private String color = "";
    /**
     * Stored as an int, so it holds seconds rather than milliseconds for current times, which
     * exceed the int range in milliseconds.
     */
    private int timestamp;

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
