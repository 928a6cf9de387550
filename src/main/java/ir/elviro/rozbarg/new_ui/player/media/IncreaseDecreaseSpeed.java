/*
 * Holds one float speed value, set at construction, with no setter.
 */
package ir.elviro.rozbarg.new_ui.player.media;

public class IncreaseDecreaseSpeed {

    private float speed;

    public IncreaseDecreaseSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

}
