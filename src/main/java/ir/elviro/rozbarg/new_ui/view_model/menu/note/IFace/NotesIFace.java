/*
 * Receivers for per-type note counts and for a list of loaded notes.
 */
package ir.elviro.rozbarg.new_ui.view_model.menu.note.IFace;

import ir.elviro.rozbarg.database.model.Note;

import java.util.List;

public interface NotesIFace {
    void pageCountReceive(List<Integer> data);

    void dataReceive(List<Note> data);
}
