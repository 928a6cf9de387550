/*
 * Connects the notes activity to its model: each request fetches LiveData from the model and
 * passes every emitted value to the activity's receiving method, observed under the activity's
 * lifecycle.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.note.presenter;

import androidx.lifecycle.LiveData;

import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Note;
import ir.elviro.rozbarg.new_ui.view_model.menu.note.NotesActivity;
import ir.elviro.rozbarg.new_ui.view_model.menu.note.model.NotesActivityModel;

import java.util.List;

public class NotesActivityPresenter {

    private NotesActivity notesActivity;
    private NotesActivityModel notesActivityModel;

    public NotesActivityPresenter(NotesActivity notesActivity) {
        this.notesActivity = notesActivity;
        notesActivityModel = new NotesActivityModel(notesActivity);
    }

    public void getPageCounts() {
        LiveData<List<Integer>> liveData = notesActivityModel.getPageCounts();

        liveData.observe(notesActivity, data -> {
            notesActivity.pageCountReceive(data);
        });
    }

    /**
     * Each call creates a fresh stream from the model, and its updates reach dataReceive until the
     * activity is destroyed.
     */
    public void getNotes(ExtraItemType type) {
        LiveData<List<Note>> liveData = notesActivityModel.getNotes(type);

        liveData.observe(notesActivity, data -> {
            notesActivity.dataReceive(data);
        });
    }
}
