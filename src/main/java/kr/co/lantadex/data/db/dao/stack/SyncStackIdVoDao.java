/*
 * Maps StackLink objects to the two-column SYNC_STACK_ID_VO table, which holds an optional row key
 * and a required stack id. The greenDAO base class runs the SQL, while this class supplies the
 * schema statements, binds fields into statements, reads cursor rows back into entities, and
 * copies the row id SQLite assigns onto the entity after an insert. Column positions must match
 * across Properties, createTable, bindValues and readEntity.
 */
package kr.co.lantadex.data.db.dao.stack;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.entity.stack.StackLink;

/** 
 * DAO for table "SYNC_STACK_ID_VO".
*/
public class SyncStackIdVoDao extends AbstractDao<StackLink, Long> {

    public static final String TABLENAME = "SYNC_STACK_ID_VO";

    /**
     * Properties of entity StackLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive long with a NOT NULL column, so every row carries a stack id.
         */
        public final static Property StackId = new Property(1, long.class, "stackId", false, "STACK_ID");
    }

    private DaoSession daoSession;

    public SyncStackIdVoDao(DaoConfig config) {
        super(config);
    }
    
    public SyncStackIdVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYNC_STACK_ID_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STACK_ID\" INTEGER NOT NULL );"); // 1: stackId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYNC_STACK_ID_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, StackLink entity) {
        // Resets all parameters to NULL, so a null id stays NULL and SQLite assigns the row id on
        // insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Always bound because the field is primitive and the column is NOT NULL.
        stmt.bindLong(2, entity.getStackId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StackLink readEntity(Cursor cursor, int offset) {
        // With offset 2, id comes from column 2 and stackId from column 3. Only the id is checked
        // for NULL, since STACK_ID cannot hold NULL.
        StackLink entity = new StackLink( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // stackId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StackLink entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStackId(cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(StackLink entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StackLink entity) {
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
    
}
