/*
 * Loads Fav folders, folder contents and per-type counts from the database off the main thread.
 * Each method returns a new LiveData at once, runs its queries on a fresh single-thread executor,
 * and posts one result when done, so callers must observe the returned LiveData. Calls share no
 * state beyond the context.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.favs.model;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FavsActivityModel {
    Context context;

    public FavsActivityModel(Context context) {
        this.context = context;
    }

    public LiveData<List<Fav>> getFavsFromFolder(ExtraItemType itemType, String folder) {
        MutableLiveData<List<Fav>> result = new MutableLiveData<>();
        // A new executor per call; shutdown right after submit still lets the queued task run to
        // completion, then its thread ends, so nothing needs closing later. If the task throws,
        // the exception stays in the discarded Future and no value is ever posted.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            List<Fav> objects = Database.getInstance(context).DaoAccess().getFavItemInFolderSync(itemType.value,folder);
            // postValue delivers the list to observers on the main thread.
            result.postValue(objects);
        });
        executor.shutdown();
        return result;
    }

    public LiveData<List<FavFolderItem>> getFavsFolderFromType(ExtraItemType itemType) {
        MutableLiveData<List<FavFolderItem>> result = new MutableLiveData<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            List<Fav> objects = Database.getInstance(context).DaoAccess().getFavFoldersFromTypeSync(itemType.value);
            List<FavFolderItem> items = new ArrayList<>();
            for (Fav e : objects) {
                // One count query per folder after the folder query: 4 folders cost 5 queries, all
                // on this background thread.
                FavFolderItem favItem = new FavFolderItem(e, Database.getInstance(context).DaoAccess().getFavCountInFolder(e.getID()));
                items.add(favItem);
            }
            result.postValue(items);
        });
        executor.shutdown();
        return result;
    }

    public LiveData<HashMap<ExtraItemType, ArrayList<Integer>>> getCounts() {
        MutableLiveData<HashMap<ExtraItemType, ArrayList<Integer>>> result = new MutableLiveData<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            // Each of the four types maps to a two-element list, folder count at index 0 and item
            // count at index 1; the order of the add calls below sets these positions.
            HashMap<ExtraItemType, ArrayList<Integer>> counts = new HashMap<>();
            counts.put(ExtraItemType.Taghche, new ArrayList<>());
            counts.put(ExtraItemType.Safir, new ArrayList<>());
            counts.put(ExtraItemType.Koshk, new ArrayList<>());
            counts.put(ExtraItemType.Naghare, new ArrayList<>());

            // Example: 2 Taghche folders holding 7 items in total give the Taghche list [2, 7].
            counts.get(ExtraItemType.Taghche).add(Database.getInstance(context).DaoAccess().getFolderCountFromType(ExtraItemType.Taghche.value));
            counts.get(ExtraItemType.Taghche).add(Database.getInstance(context).DaoAccess().getCountOfItemInFolderFromType(ExtraItemType.Taghche.value));

            counts.get(ExtraItemType.Safir).add(Database.getInstance(context).DaoAccess().getFolderCountFromType(ExtraItemType.Safir.value));
            counts.get(ExtraItemType.Safir).add(Database.getInstance(context).DaoAccess().getCountOfItemInFolderFromType(ExtraItemType.Safir.value));

            counts.get(ExtraItemType.Koshk).add(Database.getInstance(context).DaoAccess().getFolderCountFromType(ExtraItemType.Koshk.value));
            counts.get(ExtraItemType.Koshk).add(Database.getInstance(context).DaoAccess().getCountOfItemInFolderFromType(ExtraItemType.Koshk.value));

            counts.get(ExtraItemType.Naghare).add(Database.getInstance(context).DaoAccess().getFolderCountFromType(ExtraItemType.Naghare.value));
            counts.get(ExtraItemType.Naghare).add(Database.getInstance(context).DaoAccess().getCountOfItemInFolderFromType(ExtraItemType.Naghare.value));

            result.postValue(counts);
        });
        executor.shutdown();
        return result;
    }
}
