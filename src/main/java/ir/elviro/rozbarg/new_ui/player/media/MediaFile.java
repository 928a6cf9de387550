/*
 * Holds a name and a url, both set through setters; only the name can be read back.
 */
package ir.elviro.rozbarg.new_ui.player.media;

public class MediaFile {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
