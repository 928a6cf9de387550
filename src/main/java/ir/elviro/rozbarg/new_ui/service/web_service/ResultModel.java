/*
 * Holds a web service reply: a success status, a message, a JSONArray of data, and nextPage and
 * meta strings. status and message are package-private, so code in the same package can set them
 * directly. getData returns the array typed as Object.
 */
package ir.elviro.rozbarg.new_ui.service.web_service;

import org.json.JSONArray;

public class ResultModel {

    boolean status;
    String message = "";
    /**
     * Starts as an empty array, so getData returns null only if setData was given null.
     */
    private JSONArray data = new JSONArray();
    private String nextPage;
    private String meta;

    public boolean isSuccess() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }
}
