/*
 * Opens, creates and checks the SQLite file behind the community filter DAO, at schema version 1
 * with the single CommunityFilter table. createOpenHelper wires a RoomOpenHelper delegate that
 * does three things: it creates the tables on first open, compares the on-disk schema against the
 * expected one, and records the open database before running registered callbacks. The
 * invalidation tracker watches CommunityFilter. clearAllTables empties that table off the main
 * thread, and communityFilterDao lazily builds one shared DAO instance and hands it out.
 */
package kr.co.lantadex.data.db.commnity;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation holding one table, CommunityFilter, at schema version 1: the posts and
 * comments that the user filtered out of the community.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityFilterDatabase_Impl extends CommunityFilterDatabase {
  // volatile so that a DAO assigned under the lock in communityFilterDao is seen fully built by
  // threads that read it without the lock.
  private volatile CommunityFilterDao _communityFilterDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // On open, Room compares the hash stored in room_master_table with the identity hash passed at
    // the end of this constructor call. createAllTables writes that same string.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is AUTOINCREMENT, which the nullif(?, 0) in the DAO insert relies on to assign new
        // ids. comment_id is the only column that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommunityFilter` (`communityId` INTEGER NOT NULL, `postId` INTEGER NOT NULL, `comment_id` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '785abecebe04929c5afdaf64890c2fe0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration, and each registered callback is told after the table is
        // dropped.
        db.execSQL("DROP TABLE IF EXISTS `CommunityFilter`");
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
        // The database must be stored and the invalidation tracker set up before user onOpen
        // callbacks run, so those callbacks can already query and observe tables.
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
        final HashMap<String, TableInfo.Column> _columnsCommunityFilter = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, type, not-null flag, primary key position and default. id
        // is the only primary key column, at position 1, and comment_id is the only nullable one.
        _columnsCommunityFilter.put("communityId", new TableInfo.Column("communityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityFilter.put("postId", new TableInfo.Column("postId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityFilter.put("comment_id", new TableInfo.Column("comment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunityFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunityFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunityFilter = new TableInfo("CommunityFilter", _columnsCommunityFilter, _foreignKeysCommunityFilter, _indicesCommunityFilter);
        final TableInfo _existingCommunityFilter = TableInfo.read(db, "CommunityFilter");
        // Any difference from the file on disk in columns, foreign keys or indices returns a
        // failed result carrying both schemas, and RoomOpenHelper turns that result into an
        // exception.
        if (!_infoCommunityFilter.equals(_existingCommunityFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "CommunityFilter(kr.co.lantadex.data.db.commnity.CommunityFilterEntity).\n"
                  + " Expected:\n" + _infoCommunityFilter + "\n"
                  + " Found:\n" + _existingCommunityFilter);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "785abecebe04929c5afdaf64890c2fe0", "785abecebe04929c5afdaf64890c2fe0");
    // The file name comes from the configuration, and the configuration's open helper factory
    // decides how the file is actually opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only writes to CommunityFilter notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CommunityFilter");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM below all block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CommunityFilter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends. VACUUM runs only when no outer transaction
      // is still open, because SQLite refuses VACUUM inside a transaction.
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
    // The DAO needs no type converters, because all its columns are plain integers.
    _typeConvertersMap.put(CommunityFilterDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // This database declares no auto-migrations and no specs.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public CommunityFilterDao communityFilterDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each building a DAO.
    if (_communityFilterDao != null) {
      return _communityFilterDao;
    } else {
      synchronized(this) {
        if(_communityFilterDao == null) {
          _communityFilterDao = new CommunityFilterDao_Impl(this);
        }
        return _communityFilterDao;
      }
    }
  }
}
