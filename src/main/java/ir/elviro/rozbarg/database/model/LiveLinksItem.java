/*
 * Gson-mapped link entry whose title, icon and link fields are filled by the JSON keys named in
 * the annotations.
 */
package ir.elviro.rozbarg.database.model;

import com.google.gson.annotations.SerializedName;

public class LiveLinksItem {

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
