/*
 * Each write method opens its own transaction and commits it only if the statement runs without
 * throwing. The constructor builds three statement holders once, bound to the given database, and
 * the methods reuse them. getAll maps each row back into a JobPostingKeywordEntity by looking its
 * columns up by name. Every method first asserts it is not being called inside a suspending
 * transaction.
 */
package com.lantadex.data.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantadex.data.local.entity.JobPostingKeywordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation of KeywordDao over the JobPostingKeyword table. A keyword is saved once:
 * saving it again replaces its saved_at. getAll lists the newest first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JobPostingKeywordDaoImpl implements KeywordDao {
  // The database that every statement and transaction here goes through.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JobPostingKeywordEntity> __insertionAdapterOfJobPostingKeywordEntity;

  private final EntityDeletionOrUpdateAdapter<JobPostingKeywordEntity> __deletionAdapterOfJobPostingKeywordEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JobPostingKeywordDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobPostingKeywordEntity = new EntityInsertionAdapter<JobPostingKeywordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a uniqueness conflict makes SQLite delete the old row and insert this
        // one, so an existing keyword's saved_at is overwritten instead of the insert throwing.
        return "INSERT OR REPLACE INTO `JobPostingKeyword` (`keyword`,`saved_at`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final JobPostingKeywordEntity entity) {
        // Binding is 1-based and follows the column list: keyword is bound to 1 and saved_at to 2.
        statement.bindString(1, entity.getKeyword());
        statement.bindLong(2, entity.getSavedAt());
      }
    };
    this.__deletionAdapterOfJobPostingKeywordEntity = new EntityDeletionOrUpdateAdapter<JobPostingKeywordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on keyword alone, so the saved_at of the entity passed in plays no part in which
        // row is removed.
        return "DELETE FROM `JobPostingKeyword` WHERE `keyword` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final JobPostingKeywordEntity entity) {
        statement.bindString(1, entity.getKeyword());
      }
    };
    // A shared statement is compiled once, then acquired and released around each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM JobPostingKeyword";
        return _query;
      }
    };
  }

  @Override
  public void insert(final JobPostingKeywordEntity jobPostingKeyword) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Commit is marked only after the insert returns; if it throws, endTransaction rolls the
      // write back.
      __insertionAdapterOfJobPostingKeywordEntity.insert(jobPostingKeyword);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final JobPostingKeywordEntity jobPostingKeyword) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this keyword, nothing is deleted and no error is raised.
      __deletionAdapterOfJobPostingKeywordEntity.handle(jobPostingKeyword);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the outer finally, so the statement
    // is returned even when the delete or the commit fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<JobPostingKeywordEntity> getAll() {
    // Newest first; for example, rows saved at 200 and 100 come back as 200, then 100.
    final String _sql = "SELECT * FROM JobPostingKeyword ORDER BY saved_at DESC";
    // The argument count is 0 because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, before the loop, and a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_at");
      // The list is sized to the row count, and an empty table gives an empty list rather than
      // null.
      final List<JobPostingKeywordEntity> _result = new ArrayList<JobPostingKeywordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JobPostingKeywordEntity _item;
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final long _tmpSavedAt;
        _tmpSavedAt = _cursor.getLong(_cursorIndexOfSavedAt);
        _item = new JobPostingKeywordEntity(_tmpKeyword, _tmpSavedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor and the pooled query are always freed.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because both columns map directly to a String and a long.
    return Collections.emptyList();
  }
}
