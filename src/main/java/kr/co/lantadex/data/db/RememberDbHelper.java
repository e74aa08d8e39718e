/*
 * Opens the database file remember-db at DaoMaster.SCHEMA_VERSION. It builds the full schema when
 * the database is first created and runs the numbered migration steps when an older stored version
 * is found.
 */
package kr.co.lantadex.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import kr.co.lantadex.util.migration.DatabaseMigrations;

public class RememberDbHelper extends SQLiteOpenHelper {

    private static final String TAG = "a";

    public RememberDbHelper(Context context) {
        super(context, "remember-db", null, DaoMaster.SCHEMA_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate only for a new database, so a fresh install gets the
        // current tables directly and skips every migration.
        Log.d(TAG, "Creating tables for schema version  "+ DaoMaster.SCHEMA_VERSION);
        createAllTables(db);
    }

    // Applies every migration step from the installed version onward.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "Upgrading schema from version "+oldVersion+" to "+ newVersion);

        // The checks are separate ifs, not else-if, so each step from the stored version upward
        // runs in order. For example, oldVersion 18 runs 18TO19, 19TO20 and 20TO21, ending at
        // version 21.
        if(oldVersion <= 1) {
            DatabaseMigrations.migrate1TO2(db);
        }
        if(oldVersion <= 2) {
            DatabaseMigrations.migrate2TO3(db);
        }
        if(oldVersion <= 3) {
            DatabaseMigrations.migrate3TO4(db);
        }
        if(oldVersion <= 4) {
            DatabaseMigrations.migrate4TO5(db);
        }
        if(oldVersion <= 5) {
            DatabaseMigrations.migrate5TO6(db);
        }
        if(oldVersion <= 6) {
            DatabaseMigrations.migrate6TO7(db);
        }
        // One step covers three stored versions: a database at version 7, 8 or 9 runs
        // migrate7TO10, then continues with migrate10TO11.
        if(oldVersion <= 9) {
            DatabaseMigrations.migrate7TO10(db);
        }
        if(oldVersion <= 10) {
            DatabaseMigrations.migrate10TO11(db);
        }
        if(oldVersion <= 11) {
            DatabaseMigrations.migrate11TO12(db);
        }
        if(oldVersion <= 12) {
            DatabaseMigrations.migrate12TO13(db);
        }
        if(oldVersion <= 13) {
            DatabaseMigrations.migrate13TO14(db);
        }
        if(oldVersion <= 14) {
            DatabaseMigrations.migrate14TO15(db);
        }
        if(oldVersion <= 15) {
            DatabaseMigrations.migrate15TO16(db);
        }
        if(oldVersion <= 16) {
            DatabaseMigrations.migrate16TO17(db);
        }
        if(oldVersion <= 17) {
            DatabaseMigrations.migrate17TO18(db);
        }
        if(oldVersion <= 18) {
            DatabaseMigrations.migrate18TO19(db);
        }
        if(oldVersion <= 19) {
            DatabaseMigrations.migrate19TO20(db);
        }
        if(oldVersion <= 20) {
            DatabaseMigrations.migrate20TO21(db);
        }
    }

    public static void createAllTables(SQLiteDatabase db) {
        // Passes ifNotExists false, so tables that already exist are not skipped;
        // DatabaseManager.clear calls dropAllTables before this.
        DaoMaster.createAllTables(db, false);
    }

    public static void dropAllTables(SQLiteDatabase db){
        // Passes ifExists true, so a table that is already gone does not stop the rest of the
        // drop.
        DaoMaster.dropAllTables(db, true);
    }
}
