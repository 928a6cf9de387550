/*
 * Callbacks for deleting or opening a single Fav item.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.favs.IFace;

import ir.elviro.rozbarg.database.model.Fav;

public interface FavItemActionIFace {
    void deleteItem(Fav item);
    void openItem(Fav item);
}
