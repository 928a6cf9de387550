package ir.elviro.rozbarg.iface;

/**
 * Declares one callback that returns a boolean for a back-press event.
 */
public interface BackListener {
    boolean onBackPressListener();
}
