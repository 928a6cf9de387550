package ir.elviro.rozbarg.iface;

/**
 * Declares one callback receiving an untyped result object on completion.
 */
public interface OperationListener {
    void onOperationComplete(Object object);
}
