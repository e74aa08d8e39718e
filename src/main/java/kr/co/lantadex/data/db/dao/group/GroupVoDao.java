/*
 * Maps GroupVo objects, a name with optional created, updated and deleted timestamps, to rows of
 * the GROUP_VO table keyed by _id. The greenDAO base class calls bindValues to fill insert and
 * update statements and readEntity to rebuild objects from cursor rows, with each Date stored as
 * INTEGER epoch milliseconds. attachEntity gives each attached entity this DAO's session, and
 * updateKeyAfterInsert writes the new row id back into the entity.
 */
package kr.co.lantadex.data.db.dao.group;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.entity.group.GroupVo;

/** 
 * DAO for table "GROUP_VO".
*/
public class GroupVoDao extends AbstractDao<GroupVo, Long> {

    public static final String TABLENAME = "GROUP_VO";

    /**
     * Properties of entity GroupVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are column positions; createTable, bindValues (at ordinal plus one) and
         * both readEntity methods rely on this same order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CreatedAt = new Property(2, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property DeletedAt = new Property(4, Date.class, "deletedAt", false, "DELETED_AT");
    }

    /**
     * Set only by the two-argument constructor and read only by attachEntity; with the
     * one-argument constructor it stays null.
     */
    private DaoSession daoSession;

    public GroupVoDao(DaoConfig config) {
        super(config);
    }
    
    public GroupVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except the key is nullable, which matches the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CREATED_AT\" INTEGER," + // 2: createdAt
                "\"UPDATED_AT\" INTEGER," + // 3: updatedAt
                "\"DELETED_AT\" INTEGER);"); // 4: deletedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GroupVo entity) {
        // Each field is bound only when non-null, so clearing first is what makes a null name or
        // date go in as NULL rather than inherit the previous entity's value from the reused
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Date.getTime gives milliseconds since the epoch: a Date one second past the epoch is
            // stored as 1000 and read back as new Date(1000).
            stmt.bindLong(3, createdAt.getTime());
        }
 
        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(4, updatedAt.getTime());
        }
 
        Date deletedAt = entity.getDeletedAt();
        if (deletedAt != null) {
            stmt.bindLong(5, deletedAt.getTime());
        }
    }

    @Override
    protected void attachEntity(GroupVo entity) {
        // The base class attaches the entity first; the entity then receives this DAO's session
        // through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupVo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL becomes a Java null instead of
        // whatever getLong or getString would return for it.
        GroupVo entity = new GroupVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // createdAt
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // updatedAt
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)) // deletedAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupVo entity, int offset) {
        // Refills an existing instance in the same column order as the constructor call above,
        // overwriting every field, the id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatedAt(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setUpdatedAt(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setDeletedAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(GroupVo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupVo entity) {
        // A null entity, or one whose id is still null, gives a null key.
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
