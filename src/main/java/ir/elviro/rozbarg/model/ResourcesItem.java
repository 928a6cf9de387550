/*
 * Resource entry that Gson reads from "id", "title" and "link"; title and link stay empty strings
 * when their keys are missing.
 */
package ir.elviro.rozbarg.model;

import com.google.gson.annotations.SerializedName;

public class ResourcesItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title = "";

    @SerializedName("link")
    private String link = "";

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
