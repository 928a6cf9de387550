/*
 * Singleton SQLiteOpenHelper for the file rozbarg.db at schema version 1. On first open it creates
 * the fav, note and news tables, and it owns the one DaoAccess that runs all queries against it.
 */
package ir.elviro.rozbarg.database.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Database extends SQLiteOpenHelper {

    private static Database instance;
    private final DaoAccess daoAccess;

    public static synchronized Database getInstance(Context context) {
        if (instance == null)
            instance = new Database(context.getApplicationContext());
        return instance;
    }

    private Database(Context context) {
        super(context, "rozbarg.db", null, 1);
        daoAccess = new DaoAccess(this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // parent_id defaults to '', which is the folder marker that DaoAccess queries test.
        db.execSQL("CREATE TABLE fav (id TEXT PRIMARY KEY, parent_id TEXT NOT NULL DEFAULT '', res_id TEXT, data TEXT, "
                + "type INTEGER, color INTEGER, status INTEGER, last_update INTEGER)");
        db.execSQL("CREATE TABLE note (id TEXT PRIMARY KEY, parent_id TEXT, res_id TEXT, data TEXT, title TEXT, note TEXT, "
                + "type INTEGER, status INTEGER, last_update INTEGER)");
        db.execSQL("CREATE TABLE news (id TEXT PRIMARY KEY, title TEXT, text TEXT, image TEXT, is_new INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the same DaoAccess each time, so every caller shares its executor and its list of
     * active queries.
     */
    public DaoAccess DaoAccess() {
        return daoAccess;
    }
}
