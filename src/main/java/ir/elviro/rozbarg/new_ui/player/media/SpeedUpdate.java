/*
 * Mutable holder of one double speed, read and replaced through its getter and setter.
 */
package ir.elviro.rozbarg.new_ui.player.media;

public class SpeedUpdate {

    double speed;

    public SpeedUpdate(double speed) {
        this.speed = speed;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
