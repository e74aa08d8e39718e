/*
 * Maps GroupIntegrationsVo objects to rows of the GROUP_INTEGRATIONS_VO table, each row holding
 * one integrations string for a group id. Column order, bind positions and cursor offsets all run
 * id, groupId, integrations, and they must change together. _queryGroupVo_Integrations loads every
 * row of one group through a cached query copied per thread, and the GROUP_ID index created with
 * the table serves that lookup.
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
import kr.co.lantadex.data.db.entity.group.GroupIntegrationsVo;

/** 
 * DAO for table "GROUP_INTEGRATIONS_VO".
*/
public class GroupIntegrationsVoDao extends AbstractDao<GroupIntegrationsVo, Long> {

    public static final String TABLENAME = "GROUP_INTEGRATIONS_VO";

    /**
     * Properties of entity GroupIntegrationsVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        /**
         * Ordinals 0 to 2 are the cursor positions that readEntity reads, counted from its offset.
         */
        public final static Property Integrations = new Property(2, String.class, "integrations", false, "INTEGRATIONS");
    }

    private DaoSession daoSession;

    private Query<GroupIntegrationsVo> groupIntegrationsQuery;

    public GroupIntegrationsVoDao(DaoConfig config) {
        super(config);
    }
    
    public GroupIntegrationsVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike CARD_IMAGE_VO, this key is AUTOINCREMENT, so SQLite does not reuse the id of a
        // deleted row. GROUP_ID is NOT NULL to match the primitive groupId.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_INTEGRATIONS_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"INTEGRATIONS\" TEXT);"); // 2: integrations
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_GROUP_INTEGRATIONS_VO_GROUP_ID ON GROUP_INTEGRATIONS_VO" +
                " (\"GROUP_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_INTEGRATIONS_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GroupIntegrationsVo entity) {
        // Clears old bindings so that a null id or null integrations stays NULL instead of
        // carrying over from the previous row written with this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // groupId is primitive and always bound, so a group id that was never set is stored as 0.
        stmt.bindLong(2, entity.getGroupId());
 
        String integrations = entity.getIntegrations();
        if (integrations != null) {
            stmt.bindString(3, integrations);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupIntegrationsVo readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 2. groupId is read without a null check because its
        // column is NOT NULL.
        GroupIntegrationsVo entity = new GroupIntegrationsVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // integrations
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupIntegrationsVo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.getLong(offset + 1));
        entity.setIntegrations(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(GroupIntegrationsVo entity, long rowId) {
        // Puts the AUTOINCREMENT id back on the entity, so an entity inserted with a null id can
        // be updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupIntegrationsVo entity) {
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
    
    /** Internal query to resolve the "integrations" to-many relationship of GroupVo. */
    public List<GroupIntegrationsVo> _queryGroupVo_Integrations(long groupId) {
        // The lock makes sure only one thread builds the cached query, and the list call below
        // runs outside it.
        synchronized (this) {
            if (groupIntegrationsQuery == null) {
                QueryBuilder<GroupIntegrationsVo> queryBuilder = queryBuilder();
                // eq(null) is a placeholder for parameter 0, which is filled with the group id on
                // each call.
                queryBuilder.where(Properties.GroupId.eq(null));
                groupIntegrationsQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own copy of the query, so concurrent calls with different group
        // ids do not overwrite each other's parameter.
        Query<GroupIntegrationsVo> query = groupIntegrationsQuery.forCurrentThread();
        query.setParameter(0, groupId);
        return query.list();
    }

}
