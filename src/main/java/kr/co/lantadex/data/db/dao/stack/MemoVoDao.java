/*
 * Maps memo rows in the MEMO_VO table to MemoVo objects and back, on top of the greenDAO base
 * class that runs the actual inserts, loads and updates. The static createTable and dropTable
 * manage the schema. bindValues writes an entity's fields into a prepared statement. readKey and
 * the two readEntity methods rebuild fields from a cursor row, and after an insert the new row id
 * is copied back onto the entity. Column order in Properties, in the CREATE TABLE text, in the
 * bind indexes and in the cursor offsets must stay the same. _queryStackVo_Memos lists all memos
 * that carry a given stack id, using one query it builds once and then keeps.
 */
package kr.co.lantadex.data.db.dao.stack;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.entity.stack.MemoVo;

/** 
 * DAO for table "MEMO_VO".
*/
public class MemoVoDao extends AbstractDao<MemoVo, Long> {

    public static final String TABLENAME = "MEMO_VO";

    /**
     * Properties of entity MemoVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position, which matches the cursor offset
         * used in readEntity; bind indexes are that position plus one. Only Id is marked as the
         * primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property CreatedAt = new Property(2, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * A primitive long, so a memo always has a stack id; the table declares STACK_ID NOT NULL
         * to match.
         */
        public final static Property StackId = new Property(4, long.class, "stackId", false, "STACK_ID");
    }

    private DaoSession daoSession;

    /**
     * Built on first use inside _queryStackVo_Memos and reused for every stack id after that.
     */
    private Query<MemoVo> stackMemosQuery;

    public MemoVoDao(DaoConfig config) {
        super(config);
    }
    
    public MemoVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, the statement becomes "CREATE TABLE IF NOT EXISTS ..." and does nothing when
        // the table already exists; with false, creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEMO_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VALUE\" TEXT," + // 1: value
                "\"CREATED_AT\" INTEGER," + // 2: createdAt
                "\"UPDATED_AT\" INTEGER," + // 3: updatedAt
                "\"STACK_ID\" INTEGER NOT NULL );"); // 4: stackId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMO_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MemoVo entity) {
        // Clearing first makes every parameter NULL, so a null field that is skipped below is
        // stored as NULL instead of keeping a value from the statement's previous use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Dates are stored as epoch milliseconds in an INTEGER column; for example, a Date
            // with getTime() 1000 is stored as 1000.
            stmt.bindLong(3, createdAt.getTime());
        }
 
        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(4, updatedAt.getTime());
        }
 
        // Bound with no null check because getStackId returns a primitive.
        stmt.bindLong(5, entity.getStackId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 of the entity's block is the key; a NULL id gives a null key instead of a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MemoVo readEntity(Cursor cursor, int offset) {
        // The offset allows this entity's columns to start partway through a wider row. With
        // offset 3, id is read from column 3 and stackId from column 7. Every nullable column is
        // checked with isNull first, so SQL NULL becomes a Java null.
        MemoVo entity = new MemoVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // createdAt
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // updatedAt
            cursor.getLong(offset + 4) // stackId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MemoVo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatedAt(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setUpdatedAt(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setStackId(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MemoVo entity, long rowId) {
        // When the entity had no id, the "_id" INTEGER PRIMARY KEY parameter was left NULL and
        // SQLite assigned the row id; copying it here lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MemoVo entity) {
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
    
    /** Internal query to resolve the "memos" to-many relationship of StackVo. */
    public List<MemoVo> _queryStackVo_Memos(long stackId) {
        // Locking on the DAO means two threads calling this at the same moment cannot both build
        // and assign the cached query.
        synchronized (this) {
            if (stackMemosQuery == null) {
                QueryBuilder<MemoVo> queryBuilder = queryBuilder();
                // The null value only creates the slot for parameter 0; the real stack id is
                // supplied with setParameter for each call.
                queryBuilder.where(Properties.StackId.eq(null));
                stackMemosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for this thread, so setting its parameter does
        // not affect a call running on another thread.
        Query<MemoVo> query = stackMemosQuery.forCurrentThread();
        query.setParameter(0, stackId);
        return query.list();
    }

}
