/*
 * Callback with one no-argument method, so it can be a lambda.
 */
package ir.elviro.rozbarg.util;

public interface ClickIFace {
    void click();
}
