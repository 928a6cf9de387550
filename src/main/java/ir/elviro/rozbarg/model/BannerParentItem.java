/*
 * Banner group whose title comes from Gson. Its item list and widget type are transient, so Gson
 * skips them and code fills them in afterwards. setBannerItemsFromJson parses an org.json array
 * into that list.
 */
package ir.elviro.rozbarg.model;

import com.google.gson.annotations.SerializedName;

import ir.elviro.rozbarg.util.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BannerParentItem {

    @SerializedName("title")
    private String title = "";

    /**
     * Transient, so Gson neither reads nor writes it; filled only through setBannerItemsFromJson.
     */
    private transient ArrayList<BannerItem> bannerItems = new ArrayList<>();
    private transient String bannerWidgetType = "";

    public String getTitle() {
        return title;
    }

    public ArrayList<BannerItem> getBannerItems() {
        return bannerItems;
    }

    public void setBannerItemsFromJson(JSONArray array) {
        // Serializes the JSONArray to text and parses it with the shared Gson instance, using a
        // TypeToken so the elements become BannerItem rather than generic maps.
        List<BannerItem> list = GsonBuilder.getInstance().fromJson(array.toString(),
                new com.google.gson.reflect.TypeToken<List<BannerItem>>() {
                }.getType());
        // Replaces the whole list instead of appending, so calling this twice keeps only the
        // second array's items.
        bannerItems = new ArrayList<>(list);
    }

    public String getBannerWidgetType() {
        return bannerWidgetType;
    }

    public void setBannerWidgetType(String bannerWidgetType) {
        this.bannerWidgetType = bannerWidgetType;
    }

    /**
     * Gson-mapped banner entry; image and link default to empty, while id stays null when Gson
     * does not set it.
     */
    public static class BannerItem {

        @SerializedName("id")
        private String id;

        @SerializedName("image")
        private String image = "";

        @SerializedName("link")
        private String link = "";

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
