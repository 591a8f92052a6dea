// Stand-in for LitePal 1.x (org.litepal, not served by a registry): the database that DataSupport models are kept
// in, a SQLite file (litepal.db) on the device; each model class gets its table on first use, with a column for
// each of its fields of a plain type, and columns for new fields are added as they appear.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LitePal {

    static final String DB_NAME = "litepal.db";

    private static SQLiteOpenHelper helper;
    private static Context appContext;

    private LitePal() {
    }

    /** Opens the database of this application (again, if another application was given before). */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (helper != null && appContext != app) {
            helper.close();
            helper = null;
        }
        appContext = app;
        if (helper == null) {
            helper = new SQLiteOpenHelper(app, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are made for each model on first use
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return helper.getWritableDatabase();
    }
}
