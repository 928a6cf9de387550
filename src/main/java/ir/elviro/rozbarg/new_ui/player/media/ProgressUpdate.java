/*
 * Event carrying playback progress both as a number and as display text.
 */
package ir.elviro.rozbarg.new_ui.player.media;

public class ProgressUpdate {

    public int progress;
    public String time;

    public ProgressUpdate(int progress, String time) {
        this.progress = progress;
        this.time = time;
    }
}
