/*
 * Stores and looks up the community posts and comments the user has filtered, through the
 * CommunityFilter table. Inserts and the bulk delete each run inside their own transaction. The
 * two lookups bind their ids into a SELECT and pass it to the shared query helper, which maps
 * every cursor row back to an entity. A row whose comment_id is NULL marks a whole post, and one
 * with a comment id marks a single comment, so the post lookup and the comment lookup need
 * different WHERE clauses.
 */
package kr.co.lantadex.data.db.commnity;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation of CommunityFilterDao over the CommunityFilter table. A row with a null
 * comment_id filters a whole post; one with a comment id filters that comment.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityFilterDao_Impl implements CommunityFilterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommunityFilterEntity> __insertionAdapterOfCommunityFilterEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public CommunityFilterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityFilterEntity = new EntityInsertionAdapter<CommunityFilterEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id. An
        // entity with id 0 gets a new row, while one with id 7 replaces row 7 through OR REPLACE.
        return "INSERT OR REPLACE INTO `CommunityFilter` (`communityId`,`postId`,`comment_id`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommunityFilterEntity entity) {
        statement.bindLong(1, entity.getCommunityId());
        statement.bindLong(2, entity.getPostId());
        // comment_id is nullable, and binding NULL here is what makes the row a whole-post filter.
        if (entity.getCommentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCommentId());
        }
        statement.bindLong(4, entity.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "delete from communityfilter";
      }
    };
  }

  @Override
  public List<Long> insertFilterData(final CommunityFilterEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in argument order. The transaction makes the batch all or
      // nothing, since endTransaction without setTransactionSuccessful rolls back.
      final List<Long> _result = __insertionAdapterOfCommunityFilterEntity.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is released even when the delete throws, so the next clearAll can
      // acquire it.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<CommunityFilterEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CommunityFilter", 0);
    return query(_statement);
  }

  @Override
  public CommunityFilterEntity getPostFilterData(final long communityId, final long postId) {
    // IS NULL is required because comment_id = NULL never matches in SQL. Nothing makes
    // (communityId, postId) unique, so the first matching row is returned, or null when there is
    // none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM communityfilter WHERE communityId = ? AND postId = ? AND comment_id IS NULL ", 2);
    _statement.bindLong(1, communityId);
    _statement.bindLong(2, postId);
    final List<CommunityFilterEntity> _rows = query(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public CommunityFilterEntity getCommentFilterData(final long communityId, final long postId,
      final long commentId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM communityfilter WHERE communityId = ? AND postId = ? AND comment_id = ?", 3);
    _statement.bindLong(1, communityId);
    _statement.bindLong(2, postId);
    _statement.bindLong(3, commentId);
    final List<CommunityFilterEntity> _rows = query(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  private List<CommunityFilterEntity> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query and throw if a column is missing, so a
      // renamed column fails here rather than reading the wrong field.
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<CommunityFilterEntity> _result = new ArrayList<CommunityFilterEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpCommentId = _cursor.isNull(_cursorIndexOfCommentId) ? null : _cursor.getLong(_cursorIndexOfCommentId);
        final CommunityFilterEntity _item = new CommunityFilterEntity(_cursor.getLong(_cursorIndexOfCommunityId), _cursor.getLong(_cursorIndexOfPostId), _tmpCommentId);
        // The id is not a constructor argument, so it is set after the entity is built.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
