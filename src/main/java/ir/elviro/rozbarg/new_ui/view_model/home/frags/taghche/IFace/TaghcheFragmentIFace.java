/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.taghche.IFace;

public interface TaghcheFragmentIFace {
}
