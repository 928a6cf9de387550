/*
 * Turns database queries into LiveData for the notes screen: a stream of notes filtered by type,
 * and a one-time count of notes per type. Both results are reposted into new MutableLiveData, so
 * callers never hold the DAO's own LiveData.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.note.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Note;

import java.util.ArrayList;
import java.util.List;

public class NotesActivityModel {
    Context context;

    public NotesActivityModel(Context context) {
        this.context = context;
    }

    public LiveData<List<Note>> getNotes(ExtraItemType type) {
        MutableLiveData<List<Note>> resultLiveData = new MutableLiveData<>();
        // The context must also be a LifecycleOwner, or this cast throws; the query stays observed
        // for as long as that owner lives, and every change is reposted.
        Database.getInstance(context).DaoAccess().getAllNoteFromType(type.value).observe((LifecycleOwner) context, resultLiveData::postValue);

        return resultLiveData;
    }

    public LiveData<List<Integer>> getPageCounts() {
        MutableLiveData<List<Integer>> resultLiveData = new MutableLiveData<>();

        LiveData<List<Note>> liveData = Database.getInstance(context).DaoAccess().getAllNotes();
        liveData.observeForever(new Observer<List<Note>>() {
            @Override
            public void onChanged(List<Note> notes) {
                // Detaching on the first emission makes the counts a single snapshot rather than a
                // live tally.
                liveData.removeObserver(this);
                List<Integer> res = new ArrayList<>();
                res.add(0);
                res.add(0);
                res.add(0);

                // Index 0 counts Taghche, 1 Safir and 2 Koshk, and other types are skipped; for
                // example, the types Taghche, Taghche, Koshk give [2, 0, 1].
                for (Note note : notes)
                    if (note.getType() == ExtraItemType.Taghche.value)
                        res.set(0, res.get(0) + 1);
                    else if (note.getType() == ExtraItemType.Safir.value)
                        res.set(1, res.get(1) + 1);
                    else if (note.getType() == ExtraItemType.Koshk.value)
                        res.set(2, res.get(2) + 1);
                resultLiveData.postValue(res);
            }
        });

        return resultLiveData;
    }
}
