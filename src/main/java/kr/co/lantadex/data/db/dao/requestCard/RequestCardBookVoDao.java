/*
 * Maps RequestCardBookVo objects to the REQUEST_CARD_BOOK_VO table, rows holding an optional
 * bookId and a required requestCardId under an auto-incremented _id. The greenDAO base class calls
 * bindValues for inserts and updates, readEntity and readKey to rebuild objects from cursor rows,
 * and updateKeyAfterInsert to store the new row id. attachEntity gives each attached entity this
 * DAO's session, and _queryRequestCardVo_Books lists the rows for one requestCardId through a
 * query built once and then copied per thread.
 */
package kr.co.lantadex.data.db.dao.requestCard;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.entity.RequestCardBookVo;

/** 
 * DAO for table "REQUEST_CARD_BOOK_VO".
*/
public class RequestCardBookVoDao extends AbstractDao<RequestCardBookVo, Long> {

    public static final String TABLENAME = "REQUEST_CARD_BOOK_VO";

    /**
     * Properties of entity RequestCardBookVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * bookId is a boxed Long and may be null, unlike requestCardId, which is a primitive long
         * in a NOT NULL column.
         */
        public final static Property BookId = new Property(1, Long.class, "bookId", false, "BOOK_ID");
        public final static Property RequestCardId = new Property(2, long.class, "requestCardId", false, "REQUEST_CARD_ID");
    }

    private DaoSession daoSession;

    /**
     * Null until _queryRequestCardVo_Books first builds it under the DAO's lock, then reused.
     */
    private Query<RequestCardBookVo> requestCardBooksQuery;

    public RequestCardBookVoDao(DaoConfig config) {
        super(config);
    }
    
    public RequestCardBookVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps row ids of deleted rows from being reused. The index on
        // REQUEST_CARD_ID serves the lookup in _queryRequestCardVo_Books and shares the IF NOT
        // EXISTS prefix with the table.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_CARD_BOOK_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_ID\" INTEGER," + // 1: bookId
                "\"REQUEST_CARD_ID\" INTEGER NOT NULL );"); // 2: requestCardId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_REQUEST_CARD_BOOK_VO_REQUEST_CARD_ID ON REQUEST_CARD_BOOK_VO" +
                " (\"REQUEST_CARD_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_CARD_BOOK_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RequestCardBookVo entity) {
        // Clearing first is what makes a null id or bookId go in as NULL instead of the last
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null bookId is left unbound, so the row stores NULL in BOOK_ID.
        Long bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindLong(2, bookId);
        }
 
        stmt.bindLong(3, entity.getRequestCardId());
    }

    @Override
    protected void attachEntity(RequestCardBookVo entity) {
        super.attachEntity(entity);
        // The base class attaches the entity first; the entity then receives this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RequestCardBookVo readEntity(Cursor cursor, int offset) {
        // bookId is checked with isNull so a NULL stays null; requestCardId is read directly,
        // matching its NOT NULL column.
        RequestCardBookVo entity = new RequestCardBookVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // bookId
            cursor.getLong(offset + 2) // requestCardId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RequestCardBookVo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRequestCardId(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RequestCardBookVo entity, long rowId) {
        // The SQLite row id, e.g. 15 for a new row inserted with a null id, becomes the entity's
        // id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RequestCardBookVo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "books" to-many relationship of RequestCardVo. */
    public List<RequestCardBookVo> _queryRequestCardVo_Books(long requestCardId) {
        // The lock covers only the lazy build, so only one query is ever stored; eq(null) leaves a
        // placeholder at index 0.
        synchronized (this) {
            if (requestCardBooksQuery == null) {
                QueryBuilder<RequestCardBookVo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.RequestCardId.eq(null));
                requestCardBooksQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy before the parameter is set; for requestCardId 2 the list
        // holds every row with REQUEST_CARD_ID = 2, or is empty.
        Query<RequestCardBookVo> query = requestCardBooksQuery.forCurrentThread();
        query.setParameter(0, requestCardId);
        return query.list();
    }

}
