/*
 * User that Gson reads from "id", "name" and "image"; name and image start as empty strings, while
 * id stays null when its key is missing.
 */
package ir.elviro.rozbarg.model;

import com.google.gson.annotations.SerializedName;

public class UserItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name = "";

    @SerializedName("image")
    private String image = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
