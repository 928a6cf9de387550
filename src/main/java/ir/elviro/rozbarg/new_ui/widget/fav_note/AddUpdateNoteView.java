/*
 * Edit form for a note attached to an item. setData fills the title and text fields from an
 * existing note, if one is given, and wires the close, back and save buttons. Close and back
 * report null to the listener. Save checks the text, fills a new Note or edits the given one in
 * place, writes it on a background thread, and then reports the saved note on the UI thread.
 */
package ir.elviro.rozbarg.new_ui.widget.fav_note;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Note;
import ir.elviro.rozbarg.iface.OperationListener;
import ir.elviro.rozbarg.model.ItemBaseModel;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.new_ui.widget.view.EditTextEx;

import java.util.Calendar;
import java.util.concurrent.Executors;

/**
 * Writes a new note on an item, or edits the given one. The listener gets the saved note, or null
 * when the view is closed.
 */
public class AddUpdateNoteView extends FrameLayout {

    ParentActivity activity;
    EditTextEx title, text;

    public AddUpdateNoteView(@NonNull ParentActivity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.cv_add_update_note, this);
        title = findViewById(R.id.edt_note_title);
        text = findViewById(R.id.edt_note_text);
    }

    /**
     * item and itemType are read only when note is null, so they may be null when an existing note
     * is edited. Each call replaces the three click listeners.
     */
    public void setData(ItemBaseModel item, ExtraItemType itemType, Note note, OperationListener listener) {
        if (note != null) {
            title.setText(note.getTitle());
            text.setText(note.getNote());
        }
        findViewById(R.id.close).setOnClickListener(v -> listener.onOperationComplete(null));
        findViewById(R.id.back).setOnClickListener(v -> listener.onOperationComplete(null));
        findViewById(R.id.save).setOnClickListener(v -> {
            // Only the body has to be non-blank after trimming. An empty title is saved as an
            // empty string.
            if (text.getText().toString().trim().length() == 0) {
                text.setError(getContext().getString(R.string.note_empty));
                return;
            }
            // A new note is linked to the item by its ID, a copy of its data string and the type
            // value. An edited note keeps these fields and is changed in place.
            Note n = note == null ? new Note() : note;
            if (note == null) {
                n.setParentID("");
                n.setResID(item.getID());
                n.setData(item.toDataString());
                n.setType(itemType.value);
            }
            n.setTitle(title.getText().toString().trim());
            n.setNote(text.getText().toString().trim());
            n.setStatus(1);
            n.setLastUpdate(Calendar.getInstance().getTime());
            // The insert or update runs off the main thread. The listener is posted back to the UI
            // thread only after the write call returns.
            Executors.newSingleThreadExecutor().submit(() -> {
                if (note == null)
                    Database.getInstance(activity).DaoAccess().insertNote(n);
                else
                    Database.getInstance(activity).DaoAccess().updateNote(n);
                activity.runOnUiThread(() -> listener.onOperationComplete(n));
            });
        });
    }
}
