/*
 * Holds three values set by callers, hasUpdate, force and path, which start as false, false and an
 * empty string until their setters run.
 */
package ir.elviro.rozbarg.model;

public class UpdateResult {

    private boolean hasUpdate = false;
    private boolean force = false;
    private String path = "";

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
