/*
 * Keeps one process-wide DaoSession and database handle, created lazily on the first initialize
 * call. It can also reset all stored data by dropping and recreating every table and clearing
 * related caches.
 */
package kr.co.lantadex.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.query.QueryBuilder;

import kr.co.lantadex.data.preferences.SyncSessionReset;
import kr.co.lantadex.data.repository.cache.LiveCardCountCache;
import kr.co.lantadex.data.repository.cache.StackCountCache;
import kr.co.lantadex.util.AppInfo;
import kr.co.lantadex.util.media.FileUtil;

public class DatabaseManager {

    private static volatile DaoSession daoSession;
    private static volatile SQLiteDatabase database;

    /**
     * This is an unlocked fast check; initDatabase checks again under the class lock, so
     * concurrent first calls still build only one session.
     */
    public static void initialize(Context context) {
        if(daoSession == null) {
            initDatabase(context);
        }
    }

    private static synchronized void initDatabase(Context context){
        if(daoSession != null) {
            return;
        }
        RememberDbHelper helper = new RememberDbHelper(context);
        database = helper.getWritableDatabase();
        daoSession = new DaoMaster(database).newSession();

        QueryBuilder.LOG_SQL = AppInfo.isDebugMode();
    }

    /**
     * Returns null until initialize has run.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static boolean isCreated()
    {
        return daoSession != null;
    }

    public static SQLiteDatabase getDB() {
        return database;
    }

    public static void clear() {
        clear(true);
    }

    /**
     * Dropping comes before creating because the create step does not skip existing tables. With
     * clearFiles false the files handled by FileUtil are kept.
     */
    public static void clear(boolean clearFiles) {
        RememberDbHelper.dropAllTables(database);
        RememberDbHelper.createAllTables(database);

        StackCountCache.get().clear();
        LiveCardCountCache.get().clear();
        if(clearFiles)
            FileUtil.clear();

        SyncSessionReset.clear();
    }
}
