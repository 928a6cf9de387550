/*
 * Plain row model for the fav table, written and read by DaoAccess. Its defaults make a new object
 * an active, top-level row stamped with its creation time. Those defaults are empty strings,
 * status 1 and lastUpdate set to now.
 */
package ir.elviro.rozbarg.database.model;

import java.util.Date;

public class Fav {

    /**
     * Left empty, DaoAccess.insertFav replaces it with a random UUID.
     */
    private String ID = "";
    /**
     * Empty means the row is a folder; an item holds its folder's ID here.
     */
    private String parentID = "";
    private String resID = "";
    private String data = "";
    /**
     * For items, DaoAccess overwrites this with the parent folder's type on every write.
     */
    private int type;
    private int color;
    /**
     * Only status 1 rows are returned by DaoAccess reads.
     */
    private int status = 1;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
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
