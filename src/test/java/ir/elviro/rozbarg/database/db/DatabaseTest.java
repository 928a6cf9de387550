/*
 * Checks that DAO queries returned as LiveData emit again when the rows they read change. A note
 * list for the Koshk type and a fav lookup for "k111" are observed. Rows are then inserted or
 * updated, and each waitFor waits for the next emitted value.
 */
package ir.elviro.rozbarg.database.db;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import ir.elviro.rozbarg.ServerTest;
import ir.elviro.rozbarg.database.model.ExtraItemType;
import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.database.model.Note;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DatabaseTest extends ServerTest {

    private DaoAccess dao;

    @Before
    public void openDatabase() {
        // JUnit runs the superclass @Before first, so the Database singleton has just been cleared
        // and this DAO belongs to a fresh instance.
        dao = Database.getInstance(RuntimeEnvironment.getApplication()).DaoAccess();
    }

    @Test
    public void queriesEmitAgainWhenTheirTableChanges() {
        LiveData<List<Note>> notes = dao.getAllNoteFromType(ExtraItemType.Koshk.value);
        LiveData<List<Fav>> exists = dao.favExist("k111", ExtraItemType.Koshk.value);
        // The no-op observers keep both LiveData objects active; without an observer they would
        // not run their queries and their values would stay null.
        notes.observeForever(list -> { });
        exists.observeForever(list -> { });
        // The first emission must show no notes and a non-null fav result before any rows are
        // written.
        waitFor(() -> notes.getValue() != null && notes.getValue().isEmpty() && exists.getValue() != null);
        Note note = new Note();
        note.setResID("k111");
        note.setType(ExtraItemType.Koshk.value);
        note.setTitle("یادداشت");
        dao.insertNote(note);
        // A note of another type must not appear in the Koshk list; the size of exactly one in the
        // next wait checks this.
        Note other = new Note();
        other.setType(ExtraItemType.Taghche.value);
        dao.insertNote(other);
        waitFor(() -> notes.getValue().size() == 1 && "یادداشت".equals(notes.getValue().get(0).getTitle()));
        // After this update the test waits for the Koshk list to become empty, so a note with
        // status 0 must drop out of that query.
        note.setStatus(0);
        dao.updateNote(note);
        waitFor(() -> notes.getValue().isEmpty());
        // A folder entry with empty parent and res id is written first, then a "k111" fav under
        // the folder's ID; the observed lookup must then hold exactly one row.
        Fav folder = fav("", "", ExtraItemType.Koshk);
        fav(folder.getID(), "k111", ExtraItemType.Koshk);
        waitFor(() -> exists.getValue().size() == 1);
    }

    private Fav fav(String parent, String resId, ExtraItemType type) {
        Fav fav = new Fav();
        fav.setParentID(parent);
        fav.setResID(resId);
        fav.setType(type.value);
        dao.insertFav(fav);
        return fav;
    }
}
