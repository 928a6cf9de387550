/*
 * Title and description pair read by Gson; getDesc replaces a null description with an empty
 * string and stores that.
 */
package ir.elviro.rozbarg.model;

import com.google.gson.annotations.SerializedName;

public class Title {

    @SerializedName("title")
    private String title = "";

    @SerializedName("desc")
    private String desc = "";

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        if (desc == null)
            desc = "";
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
