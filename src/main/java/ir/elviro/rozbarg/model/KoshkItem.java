package ir.elviro.rozbarg.model;

import ir.elviro.rozbarg.util.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class KoshkItem extends ItemBaseModel {

    private String id;
    private String title = "";
    private String desc = "";
    private String tumb = "";
    private String viewCount = "0";
    private CategoryItem categoryItem;
    private ArrayList<AttachmentItem> atachments = new ArrayList<>();
    private List<Title> titles = new ArrayList<>();
    private ArrayList<ResourcesItem> resources = new ArrayList<>();
    private List<ListItem<TagItem>> tags = new ArrayList<>();
    private UserItem user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public void setTitles(JSONArray titles) {
        this.titles = SubjectModel.toTitles(titles);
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

    public void addTag(ListItem<TagItem> tag) {
        tags.add(tag);
    }

    public UserItem getUser() {
        return user;
    }

    public void setUser(UserItem user) {
        this.user = user;
    }

    @Override
    public String toDataString() {
        return GsonBuilder.getInstance().toJson(this);
    }
}
