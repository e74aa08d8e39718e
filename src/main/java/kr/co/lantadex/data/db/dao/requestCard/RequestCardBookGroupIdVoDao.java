/*
 * Maps RequestCardBookGroupId objects to the REQUEST_CARD_BOOK_GROUP_ID_VO table, each row pairing
 * a groupId with a requestCardBookId under an auto-incremented _id. The greenDAO base class calls
 * bindValues for inserts and updates, readEntity and readKey to rebuild objects from cursor rows,
 * and updateKeyAfterInsert to store the new row id. _queryRequestCardBookVo_GroupIds returns all
 * rows for one requestCardBookId, using an index that createTable builds on that column.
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
import kr.co.lantadex.data.db.entity.RequestCardBookGroupId;

/** 
 * DAO for table "REQUEST_CARD_BOOK_GROUP_ID_VO".
*/
public class RequestCardBookGroupIdVoDao extends AbstractDao<RequestCardBookGroupId, Long> {

    public static final String TABLENAME = "REQUEST_CARD_BOOK_GROUP_ID_VO";

    /**
     * Properties of entity RequestCardBookGroupId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are column positions; createTable, bindValues (at ordinal plus one) and
         * readEntity depend on this same order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property RequestCardBookId = new Property(2, long.class, "requestCardBookId", false, "REQUEST_CARD_BOOK_ID");
    }

    private DaoSession daoSession;

    /**
     * Null until _queryRequestCardBookVo_GroupIds first builds it, then reused.
     */
    private Query<RequestCardBookGroupId> requestCardBookGroupIdsQuery;

    public RequestCardBookGroupIdVoDao(DaoConfig config) {
        super(config);
    }
    
    public RequestCardBookGroupIdVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from handing a deleted row's id to a later insert. The index
        // created next speeds the lookup by REQUEST_CARD_BOOK_ID and takes the same IF NOT EXISTS
        // prefix, so a repeat call with ifNotExists true skips both statements.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_CARD_BOOK_GROUP_ID_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"REQUEST_CARD_BOOK_ID\" INTEGER NOT NULL );"); // 2: requestCardBookId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_REQUEST_CARD_BOOK_GROUP_ID_VO_REQUEST_CARD_BOOK_ID ON REQUEST_CARD_BOOK_GROUP_ID_VO" +
                " (\"REQUEST_CARD_BOOK_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // In SQLite, dropping a table also drops its indexes, so there is no separate DROP INDEX.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_CARD_BOOK_GROUP_ID_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RequestCardBookGroupId entity) {
        // Clearing first makes a null id go in as NULL, which lets AUTOINCREMENT assign it, rather
        // than reusing the previous entity's id from this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Both link columns are primitive longs and NOT NULL, so they are bound on every call.
        stmt.bindLong(2, entity.getGroupId());
 
        stmt.bindLong(3, entity.getRequestCardBookId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin within the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RequestCardBookGroupId readEntity(Cursor cursor, int offset) {
        RequestCardBookGroupId entity = new RequestCardBookGroupId( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // groupId
            cursor.getLong(offset + 2) // requestCardBookId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RequestCardBookGroupId entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setRequestCardBookId(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RequestCardBookGroupId entity, long rowId) {
        // A link inserted with a null id and given row id 30 has its id set to 30.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RequestCardBookGroupId entity) {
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
    
    /** Internal query to resolve the "groupIds" to-many relationship of RequestCardBookVo. */
    public List<RequestCardBookGroupId> _queryRequestCardBookVo_GroupIds(long requestCardBookId) {
        // The lock guards only the one-time build; eq(null) leaves a placeholder at parameter
        // index 0.
        synchronized (this) {
            if (requestCardBookGroupIdsQuery == null) {
                QueryBuilder<RequestCardBookGroupId> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.RequestCardBookId.eq(null));
                requestCardBookGroupIdsQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps setParameter from racing with other threads; for
        // requestCardBookId 4 the result lists every row with REQUEST_CARD_BOOK_ID = 4, or is
        // empty.
        Query<RequestCardBookGroupId> query = requestCardBookGroupIdsQuery.forCurrentThread();
        query.setParameter(0, requestCardBookId);
        return query.list();
    }

}
