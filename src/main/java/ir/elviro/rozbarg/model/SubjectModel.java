/*
 * Holds one subject with its text, thumbnail, view count, category, attachments, titles,
 * resources, tag lists, user and calendar type. Titles arrive as a JSONArray and are parsed
 * through toTitles, while tag lists are appended one at a time with addTag. convertSubjectToDay
 * copies the fields into a DayInformationItem for a given date. toDataString turns the whole
 * object back into JSON with the shared GsonBuilder instance.
 */
package ir.elviro.rozbarg.model;

import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.util.CalenderHelper;
import ir.elviro.rozbarg.util.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SubjectModel extends ItemBaseModel {

    private String id;
    private String title = "";
    private String desc = "";
    private String monasebat = "";
    private String tumb = "";
    /**
     * Kept as text, starting at "0", and passed to the day item unchanged.
     */
    private String viewCount = "0";
    private CategoryItem categoryItem;
    private ArrayList<AttachmentItem> atachments = new ArrayList<>();
    private List<Title> titles = new ArrayList<>();
    private ArrayList<ResourcesItem> resources = new ArrayList<>();
    private List<ListItem<TagItem>> tags = new ArrayList<>();
    private UserItem user;
    private CalenderHelper.CalenderType calenderType = CalenderHelper.CalenderType.shamsi;
    /**
     * Starts as an empty JSON object string rather than null.
     */
    private String jsonData = "{}";

    /**
     * Turns the array into its string form and parses that into a List of Title. If the parser
     * returns null, an empty list takes its place, so titles set through setTitles are never null.
     */
    static List<Title> toTitles(JSONArray array) {
        List<Title> list = GsonBuilder.getInstance().fromJson(array.toString(), new TypeToken<List<Title>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Copies the subject into a new DayInformationItem carrying the given date string. The first
     * tag list supplies the hoze and the second supplies the group, each taken from that list's
     * first entry only. With tags [[a,b],[c]], hoze is a and group is c. With a single tag list,
     * group is never set, and an empty first list leaves hoze unset.
     */
    public DayInformationItem convertSubjectToDay(String jalaliDate) {
        DayInformationItem item = new DayInformationItem();
        item.setId(id);
        item.setTitle(title);
        item.setDescription(desc);
        item.setMonasebat(monasebat);
        item.setThumb(tumb);
        item.setParent(categoryItem);
        if (tags.size() > 0 && tags.get(0).getItems().size() > 0)
            item.setHoze(tags.get(0).getItems().get(0));
        if (tags.size() > 1 && tags.get(1).getItems().size() > 0)
            item.setGroup(tags.get(1).getItems().get(0));
        item.setViewCount(viewCount);
        item.setCalenderType(calenderType);
        item.setDayDate(jalaliDate);
        return item;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Meets the ItemBaseModel contract by returning the same id as getId.
     */
    @Override
    public String getID() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMonasebat() {
        return monasebat;
    }

    public void setMonasebat(String monasebat) {
        this.monasebat = monasebat;
    }

    public String getTumb() {
        return tumb;
    }

    public void setTumb(String tumb) {
        this.tumb = tumb;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public CategoryItem getCategoryItem() {
        return categoryItem;
    }

    public void setCategoryItem(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;
    }

    public ArrayList<AttachmentItem> getAtachments() {
        return atachments;
    }

    public void setAtachments(ArrayList<AttachmentItem> atachments) {
        this.atachments = atachments;
    }

    public List<Title> getTitles() {
        return titles;
    }

    /**
     * Takes raw JSON and replaces the whole list with a freshly parsed one, so the setter and the
     * getter use different types.
     */
    public void setTitles(JSONArray titles) {
        this.titles = toTitles(titles);
    }

    public ArrayList<ResourcesItem> getResources() {
        return resources;
    }

    public void setResources(ArrayList<ResourcesItem> resources) {
        this.resources = resources;
    }

    public List<ListItem<TagItem>> getTags() {
        return tags;
    }

    /**
     * Appends without checks, so the order of calls decides which list convertSubjectToDay uses
     * for hoze (the first) and which for group (the second).
     */
    public void addTag(ListItem<TagItem> tag) {
        tags.add(tag);
    }

    public UserItem getUser() {
        return user;
    }

    public void setUser(UserItem user) {
        this.user = user;
    }

    public CalenderHelper.CalenderType getCalenderType() {
        return calenderType;
    }

    public void setCalenderType(CalenderHelper.CalenderType calenderType) {
        this.calenderType = calenderType;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * Builds the JSON text of this object through the shared instance from
     * GsonBuilder.getInstance.
     */
    @Override
    public String toDataString() {
        return GsonBuilder.getInstance().toJson(this);
    }
}
