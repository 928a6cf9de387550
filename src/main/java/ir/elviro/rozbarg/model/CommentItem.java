/*
 * Gson-mapped comment with text, an integer rating, a date string and the posting user.
 */
package ir.elviro.rozbarg.model;

import com.google.gson.annotations.SerializedName;

public class CommentItem {

    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text = "";

    @SerializedName("rate")
    private int rate;

    @SerializedName("date")
    private String date = "";

    @SerializedName("user")
    private UserItem user;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getRate() {
        return rate;
    }

    public String getDate() {
        return date;
    }

    public UserItem getUser() {
        // Creates and keeps an empty UserItem when none was parsed, so callers never get null.
        if (user == null)
            user = new UserItem();
        return user;
    }
}
