/*
 * Event carrying one integer position, set in the constructor.
 */
package ir.elviro.rozbarg.new_ui.player.media;

public class SeekPositionMedia {

    public int pos;

    public SeekPositionMedia(int pos) {
        this.pos = pos;
    }
}
