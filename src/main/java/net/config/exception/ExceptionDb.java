/*
 * Keeps one lazily built SQLite helper for the exception database and deletes rows through it. The
 * table is created when the database is first opened, and getInstance hands out the shared
 * instance.
 */
package net.config.exception;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.core.AppContext;

/** The SDK's exception store: table_exception, one row per exception md5. */
public class ExceptionDb {
    public static ExceptionDb instance;
    public final SQLiteOpenHelper helper;

    public ExceptionDb() {
        helper = new SQLiteOpenHelper(AppContext.getContext(), "mob_exception.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Because exception_md5 is unique, the same md5 can never sit in two rows;
                // exception_counts starts at 1.
                db.execSQL("create table table_exception (_id integer primary key autoincrement,"
                        + " exception_time long, exception_msg text, exception_level integer,"
                        + " exception_md5 text unique, exception_counts integer default 1)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized ExceptionDb getInstance() {
        if (instance == null) {
            instance = new ExceptionDb();
        }
        return instance;
    }

    public int delete(String table, String where, String[] args) {
        // Returns the number of rows removed; opening the writable database here is what creates
        // the table on first use.
        return helper.getWritableDatabase().delete(table, where, args);
    }
}
