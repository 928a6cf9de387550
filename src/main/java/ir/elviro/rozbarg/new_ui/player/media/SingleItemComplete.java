/*
 * Event carrying one attachment item, stored as it was given.
 */
package ir.elviro.rozbarg.new_ui.player.media;

import ir.elviro.rozbarg.model.AttachmentItem;

public class SingleItemComplete {

    public AttachmentItem item;

    public SingleItemComplete(AttachmentItem item) {
        this.item = item;
    }
}
