/*
 * Gson model holding a single title read from the JSON key title.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.model;

import com.google.gson.annotations.SerializedName;

public class LiveType {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
