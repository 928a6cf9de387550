/*
 * Event whose single flag gives the seek direction: true means forward.
 */
package ir.elviro.rozbarg.new_ui.player.media;

public class SeekMedia {

    private boolean forward;

    public SeekMedia(boolean forward) {
        this.forward = forward;
    }

    public boolean isForward() {
        return forward;
    }
}
