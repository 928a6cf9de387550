package ir.elviro.rozbarg.model;

/**
 * Abstract contract for models exposing an ID and a string data form.
 */
public abstract class ItemBaseModel {

    public abstract String getID();

    public abstract String toDataString();
}
