/*
 * Maps GroupUnitVo objects to rows of the GROUP_UNIT_VO table, where each row pairs a group id
 * with a stack id under its own _id key. The greenDAO base class drives the work: it calls
 * bindValues to fill insert and update statements, readEntity and readKey to rebuild objects from
 * cursor rows, and updateKeyAfterInsert to write the new row id back into the entity. The two
 * _query methods each return all rows that share one stackId or one groupId, through a query built
 * on first use and then copied per thread.
 */
package kr.co.lantadex.data.db.dao.group;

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
import kr.co.lantadex.data.db.entity.group.GroupUnitVo;

/** 
 * DAO for table "GROUP_UNIT_VO".
*/
public class GroupUnitVoDao extends AbstractDao<GroupUnitVo, Long> {

    public static final String TABLENAME = "GROUP_UNIT_VO";

    /**
     * Properties of entity GroupUnitVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are column positions; createTable, bindValues (at ordinal plus one) and
         * readEntity all depend on this same order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property StackId = new Property(2, long.class, "stackId", false, "STACK_ID");
    }

    private DaoSession daoSession;

    /**
     * Stays null until the matching _query method first builds it under the DAO's lock, and is
     * then reused for the DAO's lifetime.
     */
    private Query<GroupUnitVo> stackGroupIdsQuery;
    private Query<GroupUnitVo> groupStackIdsQuery;

    public GroupUnitVoDao(DaoConfig config) {
        super(config);
    }
    
    public GroupUnitVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, SQLite assigns a fresh row id when an insert leaves
        // it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_UNIT_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"STACK_ID\" INTEGER NOT NULL );"); // 2: stackId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_UNIT_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GroupUnitVo entity) {
        // The statement is reused across entities, so it is cleared first; without this, a null id
        // would keep the previous entity's bound value instead of going in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getGroupId());
 
        stmt.bindLong(3, entity.getStackId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column, so the same code can read rows whose
        // columns start further along a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupUnitVo readEntity(Cursor cursor, int offset) {
        GroupUnitVo entity = new GroupUnitVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // groupId
            cursor.getLong(offset + 2) // stackId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupUnitVo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setStackId(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(GroupUnitVo entity, long rowId) {
        // After an insert with a null id that SQLite stores as row 12, the entity's id becomes 12
        // and 12 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupUnitVo entity) {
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
    
    /** Internal query to resolve the "groupIds" to-many relationship of StackVo. */
    public List<GroupUnitVo> _queryStackVo_GroupIds(long stackId) {
        // The lock only guards the one-time build, so two first callers cannot both build and
        // assign the query; eq(null) leaves a placeholder at parameter index 0.
        synchronized (this) {
            if (stackGroupIdsQuery == null) {
                QueryBuilder<GroupUnitVo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StackId.eq(null));
                stackGroupIdsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setParameter cannot alter another
        // thread's run; for stackId 5 the list holds every row with STACK_ID = 5, or is empty.
        Query<GroupUnitVo> query = stackGroupIdsQuery.forCurrentThread();
        query.setParameter(0, stackId);
        return query.list();
    }

    /** Internal query to resolve the "stackIds" to-many relationship of GroupVo. */
    public List<GroupUnitVo> _queryGroupVo_StackIds(long groupId) {
        synchronized (this) {
            if (groupStackIdsQuery == null) {
                QueryBuilder<GroupUnitVo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.GroupId.eq(null));
                groupStackIdsQuery = queryBuilder.build();
            }
        }
        Query<GroupUnitVo> query = groupStackIdsQuery.forCurrentThread();
        query.setParameter(0, groupId);
        return query.list();
    }

}
