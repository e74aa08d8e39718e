/*
 * Stores InteractionEvent records in the RECOMMEND_TRACE_VO SQLite table through greenDAO's
 * AbstractDao. Properties fixes six column ordinals, and the DDL, bindValues and both readEntity
 * variants must keep that order in step. On a write, bindValues fills the statement and
 * updateKeyAfterInsert copies the new row id back into the entity. On a read, readKey and
 * readEntity rebuild the entity from a cursor at a given offset. Null fields become SQL NULL, and
 * the timestamp is kept as epoch milliseconds.
 */
package kr.co.lantadex.data.db.dao.trace;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.entity.trace.InteractionEvent;

/** 
 * DAO for table "RECOMMEND_TRACE_VO".
*/
public class RecommendTraceVoDao extends AbstractDao<InteractionEvent, Long> {

    public static final String TABLENAME = "RECOMMEND_TRACE_VO";

    /**
     * Properties of entity InteractionEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag and maps the id to "_id"; the other ordinals
         * match the column positions in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Category = new Property(1, String.class, "category", false, "CATEGORY");
        public final static Property Channel = new Property(2, String.class, "channel", false, "CHANNEL");
        public final static Property Event = new Property(3, String.class, "event", false, "EVENT");
        public final static Property TrackingCode = new Property(4, String.class, "trackingCode", false, "TRACKING_CODE");
        /**
         * Stored as INTEGER milliseconds even though the entity type is Date.
         */
        public final static Property OccurredAt = new Property(5, Date.class, "occurredAt", false, "OCCURRED_AT");
    }

    private DaoSession daoSession;

    public RecommendTraceVoDao(DaoConfig config) {
        super(config);
    }
    
    public RecommendTraceVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the banner table, _id has no AUTOINCREMENT, so SQLite may hand out the id of a
        // deleted last row again.
        db.execSQL("CREATE TABLE " + constraint + "\"RECOMMEND_TRACE_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATEGORY\" TEXT," + // 1: category
                "\"CHANNEL\" TEXT," + // 2: channel
                "\"EVENT\" TEXT," + // 3: event
                "\"TRACKING_CODE\" TEXT," + // 4: trackingCode
                "\"OCCURRED_AT\" INTEGER);"); // 5: occurredAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECOMMEND_TRACE_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, InteractionEvent entity) {
        // The statement is reused between rows. Skipped null fields must read as NULL, not as
        // values left from the previous entity, so bindings are cleared first.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite bind indexes are 1-based: ordinal 0 binds at 1 and ordinal 5 at 6. A null id
            // lets SQLite choose the rowid.
            stmt.bindLong(1, id);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(3, channel);
        }
 
        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(4, event);
        }
 
        String trackingCode = entity.getTrackingCode();
        if (trackingCode != null) {
            stmt.bindString(5, trackingCode);
        }
 
        Date occurredAt = entity.getOccurredAt();
        if (occurredAt != null) {
            // getTime gives milliseconds since the epoch; readEntity turns this back into a Date.
            stmt.bindLong(6, occurredAt.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which start at offset in the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InteractionEvent readEntity(Cursor cursor, int offset) {
        // Each isNull guard preserves NULL. Without it, getLong would return 0 and a missing
        // occurredAt would come back as the epoch instant, not null.
        InteractionEvent entity = new InteractionEvent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // event
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // trackingCode
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)) // occurredAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InteractionEvent entity, int offset) {
        // Refills an existing instance field by field in the same column order, setting null
        // wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEvent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTrackingCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOccurredAt(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(InteractionEvent entity, long rowId) {
        // Copies the SQLite-assigned rowId into the entity so that later update or delete calls
        // target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InteractionEvent entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True means rows of this table may be updated through the DAO.
        return true;
    }
    
}
