/*
 * Receivers for a type's folder list, one folder's Fav items, and per-type counts in the map shape
 * that FavsActivityModel.getCounts posts.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.favs.IFace;

import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.model.FavFolderItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface FavsIFace {
    void folderInTypeReceive(List<FavFolderItem> data);
    void favDataReceive(List<Fav> itemsInFolder);
    void pageCountReceive(HashMap<ExtraItemType, ArrayList<Integer>> counts);
}
