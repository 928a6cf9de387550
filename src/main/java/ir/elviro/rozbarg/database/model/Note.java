/*
 * Plain row model for the note table, written and read by DaoAccess through one insert-or-replace
 * path. A new object has empty strings, status 1, type 0 and lastUpdate set to its creation time.
 * Only status 1 rows come back from DaoAccess queries.
 */
package ir.elviro.rozbarg.database.model;

import java.util.Date;

public class Note {

    /**
     * Left empty, DaoAccess.insertNote assigns a random UUID before writing.
     */
    private String ID = "";
    private String parentID = "";
    private String resID = "";
    private String data = "";
    private String title = "";
    private String note = "";
    private int type;
    private int status = 1;
    /**
     * DaoAccess stores this as epoch milliseconds and substitutes the current time if it is null;
     * note lists are ordered newest first by it.
     */
    private Date lastUpdate = new Date();

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getResID() {
        return resID;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
