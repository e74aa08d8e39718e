/*
 * Opens and describes a Room database whose only entity table is JobPostingKeyword, which has a
 * text `keyword` primary key and an integer `saved_at`. createOpenHelper gives RoomOpenHelper a
 * delegate at schema version 1. That delegate creates and drops the table, checks the live table
 * against the expected column set, and forwards create, open and destructive-migration events to
 * registered callbacks. The invalidation tracker watches the same table. clearAllTables empties it
 * off the main thread, and jobPostingKeywordDao lazily builds one shared DAO.
 */
package com.lantadex.data.local.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lantadex.data.local.dao.JobPostingKeywordDaoImpl;
import com.lantadex.data.local.dao.KeywordDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JobPostingDatabase_Impl extends JobPostingDatabase {
  // Volatile so the unlocked first read in jobPostingKeywordDao sees a fully built DAO that
  // another thread assigned inside the synchronized block.
  private volatile KeywordDao _keywordDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version. The first hash string after the delegate is the same value
    // createAllTables writes into room_master_table, so the two must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // `keyword` is the primary key, so two rows can never share a keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `JobPostingKeyword` (`keyword` TEXT NOT NULL, `saved_at` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single identity row, even if table creation
        // runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b4d81718d766a2087d99bed22de504a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `JobPostingKeyword`");
        // mCallbacks is null when no callbacks were registered, so each forwarding loop checks for
        // null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // those callbacks can already query through this instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsJobPostingKeyword = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are name, type, not-null, primary-key position and default.
        // `keyword` is position 1 of the key, while `saved_at` has 0, meaning it is not part of
        // the key.
        _columnsJobPostingKeyword.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobPostingKeyword.put("saved_at", new TableInfo.Column("saved_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobPostingKeyword = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobPostingKeyword = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobPostingKeyword = new TableInfo("JobPostingKeyword", _columnsJobPostingKeyword, _foreignKeysJobPostingKeyword, _indicesJobPostingKeyword);
        final TableInfo _existingJobPostingKeyword = TableInfo.read(db, "JobPostingKeyword");
        // If the live table differs in any way, for example `saved_at` is missing or declared
        // TEXT, validation fails with the expected and found descriptions, and RoomOpenHelper
        // rejects the open.
        if (!_infoJobPostingKeyword.equals(_existingJobPostingKeyword)) {
          return new RoomOpenHelper.ValidationResult(false, "JobPostingKeyword(com.lantadex.data.local.entity.JobPostingKeywordEntity).\n"
                  + " Expected:\n" + _infoJobPostingKeyword + "\n"
                  + " Found:\n" + _existingJobPostingKeyword);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9b4d81718d766a2087d99bed22de504a", "38b847b3952aaf2c26a2e40fb0a84ab7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables exist, so JobPostingKeyword is the only table observers can be
    // notified about.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "JobPostingKeyword");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `JobPostingKeyword`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These run in finally, so they follow even a failed delete. The checkpoint flushes the
      // write-ahead log. VACUUM is skipped while a transaction is still open, such as a caller's
      // outer transaction, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists, under KeywordDao, the converter classes that the DAO implementation reports it needs.
    _typeConvertersMap.put(KeywordDao.class, JobPostingKeywordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, which matches the empty spec set returned above.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public KeywordDao jobPostingKeywordDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each creating one.
    if (_keywordDao != null) {
      return _keywordDao;
    } else {
      synchronized(this) {
        if(_keywordDao == null) {
          _keywordDao = new JobPostingKeywordDaoImpl(this);
        }
        return _keywordDao;
      }
    }
  }
}
