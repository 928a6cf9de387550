/*
 * Pairs a folder's Fav record with a count of items in it, as built in
 * FavsActivityModel.getFavsFolderFromType and shown by FavFolderListAdapter.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.favs.model;

import ir.elviro.rozbarg.database.model.Fav;

public class FavFolderItem {
    Fav folder;
    int favCount;

    public FavFolderItem(Fav folder, int count) {
        this.favCount = count;
        this.folder = folder;
    }

    public Fav getFolder() {
        return folder;
    }

    public void setFolder(Fav folder) {
        this.folder = folder;
    }

    public int getFavCount() {
        return favCount;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }
}
