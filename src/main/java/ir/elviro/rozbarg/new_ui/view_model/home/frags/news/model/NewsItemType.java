/*
 * Describes a news category with a numeric id, a display title, a web identifier and a drawable
 * id. Two factories build one from either key: getItemTypeFromID for numbers 0 to 4 and
 * getItemTypeFromWebID for the matching strings. Anything else maps to an other category. Titles
 * come from string resources, so both factories need a Context. The id, title and web_id fields
 * carry Gson names for JSON mapping.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.news.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import ir.elviro.rozbarg.R;

public class NewsItemType {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("web_id")
    private String webID;
    /**
     * Drawable resource id for the category thumbnail, left 0 for the all category.
     */
    int image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebID() {
        return webID;
    }

    public void setWebID(String webID) {
        this.webID = webID;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * Maps ids 0 to 4 to fixed categories; any other id keeps its own number but gets the other
     * title, the other icon and the newsCategories web id.
     */
    public static NewsItemType getItemTypeFromID(Context context, int id) {
        NewsItemType newsItemType = new NewsItemType();
        newsItemType.setId(id);
        switch (id) {
            // Id 0 is the all category, with an empty web id and no drawable.
            case 0:
                newsItemType.setImage(0);
                newsItemType.setTitle(context.getResources().getString(R.string.all));
                newsItemType.setWebID("");
                break;
            case 1:
                newsItemType.setImage(R.drawable.taghche);
                newsItemType.setTitle(context.getResources().getString(R.string.fp_f2));
                newsItemType.setWebID("subjects");
                break;
            case 2:
                newsItemType.setImage(R.drawable.safir);
                newsItemType.setTitle(context.getResources().getString(R.string.fp_f1));
                newsItemType.setWebID("podcasts");
                break;
            case 3:
                newsItemType.setImage(R.drawable.naghare);
                newsItemType.setTitle(context.getResources().getString(R.string.fp_f4));
                newsItemType.setWebID("lives");
                break;
            case 4:
                newsItemType.setImage(R.drawable.koshk);
                newsItemType.setTitle(context.getResources().getString(R.string.fp_f3));
                newsItemType.setWebID("palaces");
                break;
            // For example, 7 becomes id 7 with web id newsCategories, and mapping that web id back
            // with getItemTypeFromWebID yields id 5, not 7.
            default:
                newsItemType.setImage(R.drawable.ic_other);
                newsItemType.setTitle(context.getResources().getString(R.string.other));
                newsItemType.setWebID("newsCategories");
                break;
        }
        return newsItemType;
    }

    /**
     * Inverse of getItemTypeFromID for the five known web ids; webID must be non-null, because a
     * switch on a null String throws NullPointerException.
     */
    public static NewsItemType getItemTypeFromWebID(Context context, String webID) {
        NewsItemType newsItemType = new NewsItemType();
        newsItemType.setWebID(webID);
        switch (webID) {
            // The empty web id leaves id at its default 0, matching the all category.
            case "":
                newsItemType.setImage(0);
                newsItemType.setTitle(context.getResources().getString(R.string.all));
                break;
            case "subjects":
                newsItemType.setId(1);
                newsItemType.setImage(R.drawable.taghche);
                newsItemType.setTitle(context.getResources().getString(R.string.fp_f2));
                newsItemType.setWebID("subjects");
                break;
            case "podcasts":
                newsItemType.setId(2);
                newsItemType.setImage(R.drawable.safir);
                newsItemType.setTitle(context.getResources().getString(R.string.fp_f1));
                newsItemType.setWebID("podcasts");
                break;
            // The lives and palaces cases need no setWebID, as the argument was already stored
            // before the switch.
            case "lives":
                newsItemType.setId(3);
                newsItemType.setImage(R.drawable.naghare);
                newsItemType.setTitle(context.getResources().getString(R.string.fp_f4));
                break;
            case "palaces":
                newsItemType.setId(4);
                newsItemType.setImage(R.drawable.koshk);
                newsItemType.setTitle(context.getResources().getString(R.string.fp_f3));
                break;
            // Any unknown string, including newsCategories itself, becomes id 5 with web id
            // newsCategories, so the original string is not kept.
            default:
                newsItemType.setId(5);
                newsItemType.setImage(R.drawable.ic_other);
                newsItemType.setTitle(context.getResources().getString(R.string.other));
                newsItemType.setWebID("newsCategories");
                break;
        }
        return newsItemType;
    }

}
