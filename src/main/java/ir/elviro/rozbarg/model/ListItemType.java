/*
 * Enumerates the kinds of list rows: Tag, Title, Text, Attachment and Res.
 */
package ir.elviro.rozbarg.model;

public enum ListItemType {
    Tag, Title, Text, Attachment, Res
}
