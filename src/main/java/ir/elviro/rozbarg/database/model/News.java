/*
 * Model for a news item with a title, text and image mapped to JSON keys, plus an id and a "new"
 * flag. The flag is stored as an int, 1 for true and 0 for false, and both constructors and setNew
 * convert a boolean to that form.
 */
package ir.elviro.rozbarg.database.model;

import com.google.gson.annotations.SerializedName;

public class News {

    private String _ID;

    @SerializedName("title")
    private String Title;

    @SerializedName("text")
    private String Text = "";

    @SerializedName("image")
    private String Image = "";

    /**
     * setIsNew stores any int unchanged, but isNew() is true only for exactly 1, so a stored 2
     * reads as not new.
     */
    @SerializedName("isNew")
    private int isNew;

    public News() {
    }

    public News(String ID, String title, String text, String image, boolean isNew) {
        this._ID = ID;
        this.Title = title;
        this.Text = text;
        this.Image = image;
        this.isNew = isNew ? 1 : 0;
    }

    public String getID() {
        return _ID;
    }

    public void setID(String ID) {
        this._ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public boolean isNew() {
        return isNew == 1;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew ? 1 : 0;
    }
}
