/*
 * Callbacks through which a note row asks its host to delete, edit or reload.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.note.IFace;

import ir.elviro.rozbarg.database.model.Note;

public interface NoteItemActionIFace {

    void deleteItem(Note note);

    void goToEditPage(Note note, boolean isNew);

    void reloadData();
}
