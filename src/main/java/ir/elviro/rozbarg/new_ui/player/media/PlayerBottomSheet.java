/*
 * An empty class with no fields or methods of its own.
 */
package ir.elviro.rozbarg.new_ui.player.media;

public class PlayerBottomSheet {
}
