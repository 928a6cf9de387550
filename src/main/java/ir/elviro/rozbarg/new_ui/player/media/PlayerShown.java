/*
 * Empty event that ParentActivity posts when the mini player becomes visible.
 */
package ir.elviro.rozbarg.new_ui.player.media;

public class PlayerShown {
}
