/*
 * Callback a view implements to receive a loaded list of live items for display.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.naghare.IFace;

import ir.elviro.rozbarg.database.model.LivesItem;

import java.util.List;

public interface NaghareFragmentIFace {
    void receiveLiveItems(List<LivesItem> livesItemsList);
}
