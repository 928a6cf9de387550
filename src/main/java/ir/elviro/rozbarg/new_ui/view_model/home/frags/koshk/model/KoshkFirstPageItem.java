package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One section of a Koshk category page. Its dossiers come from "childs.data", parsed apart and
 * handed in through setItems.
 */
public class KoshkFirstPageItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    private transient ArrayList<ParvandehItem> items = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ParvandehItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ParvandehItem> items) {
        this.items = items;
    }
}
