/*
 * Folder-row callbacks: FavFolderListAdapter fires click on tap and delete on long press.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.favs.adapter;

import ir.elviro.rozbarg.new_ui.view_model.menu.favs.model.FavFolderItem;

public interface SelectedListener {
    void onItemClickListener(FavFolderItem item);
    void onItemDeleteListener(FavFolderItem item);
    void onItemEditListener(FavFolderItem item);
}
