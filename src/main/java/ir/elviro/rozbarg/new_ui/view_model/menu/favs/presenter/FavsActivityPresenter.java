/*
 * Passes the activity's data requests to a FavsActivityModel built from the same activity, and
 * observes each returned LiveData with the activity as lifecycle owner. Each delivered value goes
 * to one matching callback on the activity: counts, folders of a type, or favourites in a folder.
 * Every call registers a new observer, so calling a method twice leaves two observers feeding the
 * same callback.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.favs.presenter;

import androidx.lifecycle.LiveData;

import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.FavsActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.model.FavFolderItem;
import ir.elviro.rozbarg.new_ui.view_model.menu.favs.model.FavsActivityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavsActivityPresenter {

    private FavsActivity favsActivity;
    private FavsActivityModel favsActivityModel;

    public FavsActivityPresenter(FavsActivity favsActivity) {
        this.favsActivity = favsActivity;
        // The model gets the activity as well, so model and presenter both depend on the activity
        // instance passed in.
        favsActivityModel = new FavsActivityModel(favsActivity);
    }

    public void getCounts() {
        LiveData<HashMap<ExtraItemType, ArrayList<Integer>>> liveData = favsActivityModel.getCounts();

        // Because the activity is the lifecycle owner, LiveData delivers only while it is started
        // and drops the observer when it is destroyed.
        liveData.observe(favsActivity, data -> {
            favsActivity.pageCountReceive(data);
        });
    }

    public void getFavsFolderFromType(ExtraItemType type) {
        LiveData<List<FavFolderItem>> liveData = favsActivityModel.getFavsFolderFromType(type);

        liveData.observe(favsActivity, data -> {
            favsActivity.folderInTypeReceive(data);
        });
    }

    public void getFavsFromFolder(ExtraItemType type, String folderId) {
        LiveData<List<Fav>> liveData = favsActivityModel.getFavsFromFolder(type, folderId);

        liveData.observe(favsActivity, data -> {
            favsActivity.favDataReceive(data);
        });
    }
}
