/*
 * Plain holder for an ID and a name, both null until their setters are called.
 */
package ir.elviro.rozbarg.model;

public class TitleItem {

    private String ID;
    private String name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
