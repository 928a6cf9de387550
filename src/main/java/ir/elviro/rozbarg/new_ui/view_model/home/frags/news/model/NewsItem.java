package ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * One news entry. type is a web id ("subjects", "podcasts", "lives", "palaces" or other) and
 * webLink the id of the linked item, "" when the news has none.
 */
public class NewsItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title = "";

    @SerializedName("date")
    private String date = "";

    @SerializedName("desc")
    private String desc = "";

    @SerializedName("image")
    private String image = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("web_link")
    private String webLink = "";

    @SerializedName("reed")
    private boolean reed;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getWebLink() {
        return webLink;
    }

    public boolean isReed() {
        return reed;
    }

    public void setReed(boolean reed) {
        this.reed = reed;
    }
}
