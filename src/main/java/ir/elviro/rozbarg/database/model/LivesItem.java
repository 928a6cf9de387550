/*
 * Holds one live broadcast entry read from JSON by Gson key names, and turns its Jalali start and
 * stop timestamp strings into a status and a countdown. The getters for nested objects and links
 * create an empty value the first time and store it, so these getters never return null and
 * changes to the returned object stay on this item. getStatus and getRemainTime parse the strings
 * again on every call and compare them with the current device time. The item writes itself back
 * to JSON through the shared Gson instance.
 */
package ir.elviro.rozbarg.database.model;

import com.google.gson.annotations.SerializedName;

import ir.huri.jcal.JalaliCalendar;
import ir.elviro.rozbarg.model.ItemBaseModel;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.model.LiveCategory;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.model.LiveProducer;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.model.LiveSponsor;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.model.LiveSubject;
import ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.model.LiveType;
import ir.elviro.rozbarg.util.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class LivesItem extends ItemBaseModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("view_count")
    private int viewCount;

    @SerializedName("description")
    private String description = "";

    @SerializedName("image")
    private String Image = "";

    @SerializedName("thumb")
    private String thumb = "";

    @SerializedName("archive")
    private String archive = "";

    @SerializedName("start_date")
    private String startDate = "";

    @SerializedName("stop_date")
    private String endDate = "";

    private ArrayList<LiveLinksItem> linksItems;

    @SerializedName("type")
    private LiveType type;

    @SerializedName("producer")
    private LiveProducer producer;

    @SerializedName("category")
    private LiveCategory category;

    @SerializedName("sponsor")
    private LiveSponsor sponsor;

    @SerializedName("subject")
    private LiveSubject subject;

    public String getId() {

        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getStartDate() {
        // Each pair of spaces becomes one, and the result is written back to the field, so split("
        // ") in getStartDateString, getStatus and getRemainTime finds the time at index 1 even
        // when the source has two spaces after the date.
        return startDate = startDate.replaceAll("  ", " ");
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public ArrayList<LiveLinksItem> getLinksItems() {
        // The new list is stored before it is returned, so items a caller adds to it stay on this
        // object.
        if (linksItems == null)
            linksItems = new ArrayList<>();
        return linksItems;
    }

    public void setLinksItems(ArrayList<LiveLinksItem> linksItems) {
        this.linksItems = linksItems;
    }

    public String getArchive() {
        // A null archive is replaced by "s" and kept, so this getter never returns null.
        if (archive == null)
            archive = "s";
        return archive;
    }

    public void setArchive(String archive) {
        this.archive = archive;
    }

    public LiveType getType() {
        // The same lazy pattern is used for producer, category, sponsor and subject: one empty
        // instance is made and stored.
        if (type == null) {
            type = new LiveType();
        }
        return type;
    }

    public void setType(LiveType type) {
        this.type = type;
    }

    public LiveProducer getProducer() {
        if (producer == null) {
            producer = new LiveProducer();
        }
        return producer;
    }

    public void setProducer(LiveProducer producer) {
        this.producer = producer;
    }

    public LiveCategory getCategory() {
        if (category == null) {
            category = new LiveCategory();
        }
        return category;
    }

    public void setCategory(LiveCategory category) {
        this.category = category;
    }

    public LiveSponsor getSponsor() {
        if (sponsor == null) {
            sponsor = new LiveSponsor();
        }
        return sponsor;
    }

    public void setSponsor(LiveSponsor sponsor) {
        this.sponsor = sponsor;
    }

    public LiveSubject getSubject() {
        if (subject == null) {
            subject = new LiveSubject();
        }
        return subject;
    }

    public void setSubject(LiveSubject subject) {
        this.subject = subject;
    }

    public String getStartDateString(){
        // Keeps only the text before the first space, which is the date part of the start
        // timestamp, or the whole string if it has no space.
        return getStartDate().split(" ")[0];
    }

    public LiveStatus getStatus() {
        // Both timestamps must be "y/m/d h:m:s". A missing part throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException, as
        // the empty default does on its first parseInt.
        JalaliCalendar start = new JalaliCalendar();
        start.setYear(Integer.parseInt(getStartDate().split("/")[0]));
        start.setMonth(Integer.parseInt(getStartDate().split("/")[1]));
        // The day is the third "/" piece up to its space. The Jalali date is converted to a
        // GregorianCalendar before the time fields are set on it.
        start.setDay(Integer.parseInt(getStartDate().split("/")[2].split(" ")[0]));

        String time = getStartDate().split(" ")[1];

        GregorianCalendar startCal = start.toGregorian();
        startCal.set(Calendar.HOUR, Integer.parseInt(time.split(":")[0]));
        startCal.set(Calendar.MINUTE, Integer.parseInt(time.split(":")[1]));
        startCal.set(Calendar.SECOND, Integer.parseInt(time.split(":")[2]));


        JalaliCalendar end = new JalaliCalendar();
        end.setYear(Integer.parseInt(getEndDate().split("/")[0]));
        end.setMonth(Integer.parseInt(getEndDate().split("/")[1]));
        end.setDay(Integer.parseInt(getEndDate().split("/")[2].split(" ")[0]));

        String time2 = getEndDate().split(" ")[1];

        GregorianCalendar endCal = end.toGregorian();
        // One hour is added to the parsed end hour before it is set, so the end boundary falls an
        // hour after the time in the string.
        endCal.set(Calendar.HOUR, Integer.parseInt(time2.split(":")[0]) + 1);
        endCal.set(Calendar.MINUTE, Integer.parseInt(time2.split(":")[1]));
        endCal.set(Calendar.SECOND, Integer.parseInt(time2.split(":")[2]));

        GregorianCalendar nowCal = new GregorianCalendar();

        // After the end gives Ended, and strictly between start and end gives Playing. Anything
        // else, which means before the start or exactly on a boundary, gives Queue.
        if (nowCal.after(endCal)) {
            return LiveStatus.Ended;
        } else if (nowCal.before(endCal) && nowCal.after(startCal)) {
            return LiveStatus.Playing;
        } else {
            return LiveStatus.Queue;
        }
    }

    /**
     * Returns the milliseconds from now until the start, with two hours added to the parsed start
     * hour. The value is positive while the start is ahead and negative once it has passed, and it
     * needs the same format as getStatus.
     */
    public long getRemainTime() {
        JalaliCalendar start = new JalaliCalendar();
        start.setYear(Integer.parseInt(getStartDate().split("/")[0]));
        start.setMonth(Integer.parseInt(getStartDate().split("/")[1]));
        start.setDay(Integer.parseInt(getStartDate().split("/")[2].split(" ")[0]));

        String time = getStartDate().split(" ")[1];

        GregorianCalendar startCal = start.toGregorian();
        startCal.set(Calendar.HOUR, Integer.parseInt(time.split(":")[0]) + 2);
        startCal.set(Calendar.MINUTE, Integer.parseInt(time.split(":")[1]));
        startCal.set(Calendar.SECOND, Integer.parseInt(time.split(":")[2]));

        GregorianCalendar nowCal = new GregorianCalendar();
        return startCal.getTimeInMillis() - nowCal.getTimeInMillis();
    }


    public enum LiveStatus {
        Ended,
        Playing,
        Queue
    }

    @Override
    public String getID() {
        return getId();
    }

    @Override
    public String toDataString() {
        // Serializes this object with the shared instance from GsonBuilder.getInstance().
        return GsonBuilder.getInstance().toJson(this);
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

}
