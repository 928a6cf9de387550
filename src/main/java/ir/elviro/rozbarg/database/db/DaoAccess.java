/*
 * Reads and writes the fav, note and news tables of the app's SQLite database and turns rows into
 * model objects. The private helpers favs, notes and count run raw SQL on the caller's thread.
 * Methods that return LiveData wrap the same reads in a Query, which reloads on a single
 * background thread when it gains an observer. A Query also reloads whenever a write to its table
 * calls changed. Writes use insert-or-replace keyed by id, so writing an existing id overwrites
 * that row. Fav and note reads only return rows whose status is 1.
 */
package ir.elviro.rozbarg.database.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.elviro.rozbarg.database.model.Fav;
import ir.elviro.rozbarg.database.model.News;
import ir.elviro.rozbarg.database.model.Note;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DaoAccess {

    /**
     * A fav row with an empty parent_id is a folder; an item row stores its folder's id in
     * parent_id, so "NOT " + FOLDER selects items.
     */
    private static final String FOLDER = "parent_id = ''";

    private final Database database;
    /**
     * A single thread runs loads one at a time, in submission order, so two reloads of the same
     * query cannot overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds only queries that currently have an active observer; every access locks the list,
     * because LiveData adds and removes entries on the main thread while changed can run on any
     * writer's thread.
     */
    private final List<Query<?>> activeQueries = new ArrayList<>();

    DaoAccess(Database database) {
        this.database = database;
    }

    /**
     * No SQL runs until the returned LiveData is observed; the list then arrives asynchronously
     * and is refreshed after every fav write.
     */
    public LiveData<List<Fav>> getFavFoldersFromType(int type) {
        return new Query<>("fav", () -> getFavFoldersFromTypeSync(type));
    }

    public List<Fav> getFavFoldersFromTypeSync(int type) {
        return favs("SELECT * FROM fav WHERE " + FOLDER + " AND status = 1 AND type = ? ORDER BY last_update", String.valueOf(type));
    }

    /**
     * Counts active rows of every type in the folder, because this query has no type filter.
     */
    public int getFavCountInFolder(String folderId) {
        return count("SELECT COUNT(*) FROM fav WHERE parent_id = ? AND status = 1", folderId);
    }

    public List<Fav> getFavItemInFolderSync(int type, String folderId) {
        return favs("SELECT * FROM fav WHERE parent_id = ? AND status = 1 AND type = ? ORDER BY last_update",
                folderId, String.valueOf(type));
    }

    public int getFolderCountFromType(int type) {
        return count("SELECT COUNT(*) FROM fav WHERE " + FOLDER + " AND status = 1 AND type = ?", String.valueOf(type));
    }

    /**
     * Counts items across all folders of the type, for example two folders holding 3 and 2 active
     * items give 5.
     */
    public int getCountOfItemInFolderFromType(int type) {
        return count("SELECT COUNT(*) FROM fav WHERE NOT " + FOLDER + " AND status = 1 AND type = ?", String.valueOf(type));
    }

    /**
     * The emitted list is empty when no active fav matches, so callers test emptiness to see
     * whether the resource is saved.
     */
    public LiveData<List<Fav>> favExist(String resId, int type) {
        return new Query<>("fav", () -> favs("SELECT * FROM fav WHERE res_id = ? AND status = 1 AND type = ?",
                resId, String.valueOf(type)));
    }

    /**
     * A missing or blank id is replaced with a random UUID on the passed object itself, so the
     * caller can read the new id afterwards.
     */
    public void insertFav(Fav fav) {
        if (fav.getID() == null || fav.getID().isEmpty())
            fav.setID(UUID.randomUUID().toString());
        writeFav(fav);
        changed("fav");
    }

    public void updateFav(Fav fav) {
        writeFav(fav);
        changed("fav");
    }

    /**
     * Every fav is written first and observers are notified once, so the batch causes one reload
     * per observed query instead of one per item.
     */
    public void updateFavs(List<Fav> favs) {
        for (Fav fav : favs)
            writeFav(fav);
        changed("fav");
    }

    public LiveData<List<Note>> noteExist(String resId, int type) {
        return new Query<>("note", () -> notes("SELECT * FROM note WHERE res_id = ? AND type = ? AND status = 1",
                resId, String.valueOf(type)));
    }

    public LiveData<List<Note>> getAllNoteFromType(int type) {
        return new Query<>("note", () -> notes("SELECT * FROM note WHERE type = ? AND status = 1 ORDER BY last_update DESC",
                String.valueOf(type)));
    }

    public LiveData<List<Note>> getAllNotes() {
        return new Query<>("note", () -> notes("SELECT * FROM note WHERE status = 1 ORDER BY last_update DESC"));
    }

    public void insertNote(Note note) {
        if (note.getID() == null || note.getID().isEmpty())
            note.setID(UUID.randomUUID().toString());
        // Insert and update share the same replace-by-id write, so the only difference is the id
        // generation.
        updateNote(note);
    }

    public void updateNote(Note note) {
        ContentValues values = new ContentValues();
        values.put("id", note.getID());
        values.put("parent_id", note.getParentID());
        values.put("res_id", note.getResID());
        values.put("data", note.getData());
        values.put("title", note.getTitle());
        values.put("note", note.getNote());
        values.put("type", note.getType());
        values.put("status", note.getStatus());
        values.put("last_update", time(note.getLastUpdate()));
        // CONFLICT_REPLACE deletes any row with the same id and inserts this one, so every column
        // is overwritten, not merged.
        database.getWritableDatabase().insertWithOnConflict("note", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        changed("note");
    }

    public LiveData<List<News>> getAllNews() {
        // Rows are mapped without a status filter; is_new becomes true only when the column holds
        // 1.
        return new Query<>("news", () -> {
            List<News> list = new ArrayList<>();
            try (Cursor c = database.getReadableDatabase().rawQuery("SELECT * FROM news", null)) {
                while (c.moveToNext())
                    list.add(new News(str(c, "id"), str(c, "title"), str(c, "text"), str(c, "image"),
                            c.getInt(c.getColumnIndexOrThrow("is_new")) == 1));
            }
            return list;
        });
    }

    private void writeFav(Fav fav) {
        // An item takes its folder's type: count returns the first column of the first row, here
        // the parent's type, or 0 when no row has that id. This runs before the values are built
        // so the stored type matches the folder.
        if (fav.getParentID() != null && !fav.getParentID().isEmpty())
            fav.setType(count("SELECT type FROM fav WHERE id = ?", fav.getParentID()));
        ContentValues values = new ContentValues();
        values.put("id", fav.getID());
        // A null parent is stored as '' so the row counts as a folder under FOLDER and satisfies
        // the NOT NULL column.
        values.put("parent_id", fav.getParentID() == null ? "" : fav.getParentID());
        values.put("res_id", fav.getResID());
        values.put("data", fav.getData());
        values.put("type", fav.getType());
        values.put("color", fav.getColor());
        values.put("status", fav.getStatus());
        values.put("last_update", time(fav.getLastUpdate()));
        database.getWritableDatabase().insertWithOnConflict("fav", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private List<Fav> favs(String sql, String... args) {
        List<Fav> list = new ArrayList<>();
        // try-with-resources closes the cursor even if a column lookup throws, and
        // getColumnIndexOrThrow throws IllegalArgumentException for a column missing from the
        // result.
        try (Cursor c = database.getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                Fav fav = new Fav();
                fav.setID(str(c, "id"));
                fav.setParentID(str(c, "parent_id"));
                fav.setResID(str(c, "res_id"));
                fav.setData(str(c, "data"));
                fav.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                fav.setColor(c.getInt(c.getColumnIndexOrThrow("color")));
                fav.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
                // last_update is stored as epoch milliseconds, the value produced by time().
                fav.setLastUpdate(new Date(c.getLong(c.getColumnIndexOrThrow("last_update"))));
                list.add(fav);
            }
        }
        return list;
    }

    private List<Note> notes(String sql, String... args) {
        List<Note> list = new ArrayList<>();
        try (Cursor c = database.getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                Note note = new Note();
                note.setID(str(c, "id"));
                note.setParentID(str(c, "parent_id"));
                note.setResID(str(c, "res_id"));
                note.setData(str(c, "data"));
                note.setTitle(str(c, "title"));
                note.setNote(str(c, "note"));
                note.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                note.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
                note.setLastUpdate(new Date(c.getLong(c.getColumnIndexOrThrow("last_update"))));
                list.add(note);
            }
        }
        return list;
    }

    private int count(String sql, String... args) {
        try (Cursor c = database.getReadableDatabase().rawQuery(sql, args)) {
            // Reads the first column of the first row as an int and returns 0 when the query
            // yields no row.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private static String str(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static long time(Date date) {
        // A null date is stored as the current time.
        return date == null ? System.currentTimeMillis() : date.getTime();
    }

    private void changed(String table) {
        List<Query<?>> queries;
        synchronized (activeQueries) {
            // The list is copied under the lock and loads start outside it, so a query that
            // becomes inactive while the loop runs cannot disturb the iteration.
            queries = new ArrayList<>(activeQueries);
        }
        for (Query<?> query : queries) {
            if (query.table.equals(table))
                query.load();
        }
    }

    /**
     * LiveData bound to one table name and one loader. It registers itself in activeQueries while
     * it has observers, which makes changed reload it.
     */
    private class Query<T> extends MutableLiveData<T> {
        final String table;
        final Callable<T> loader;

        Query(String table, Callable<T> loader) {
            this.table = table;
            this.loader = loader;
        }

        void load() {
            executor.execute(() -> {
                try {
                    // postValue hands the result to the main thread, and only the last of several
                    // quick posts is delivered. If the loader throws, the stack trace is printed
                    // and the previous value stays.
                    postValue(loader.call());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        @Override
        protected void onActive() {
            synchronized (activeQueries) {
                activeQueries.add(this);
            }
            // Reloads each time the query becomes active again, so an observer that returns sees
            // current data even if writes happened while it was inactive.
            load();
        }

        @Override
        protected void onInactive() {
            synchronized (activeQueries) {
                activeQueries.remove(this);
            }
        }
    }
}
