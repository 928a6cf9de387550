/*
 * Gson-mapped id and name pair; name starts empty, ID has no default.
 */
package ir.elviro.rozbarg.model;

import com.google.gson.annotations.SerializedName;

public class CategoryItem {

    @SerializedName("id")
    private String ID;

    @SerializedName("name")
    private String name = "";

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }
}
