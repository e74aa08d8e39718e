/*
 * Maps MultiBannerEvent objects to rows of the CAREER_BANNER_EXPOSE_VO SQLite table for greenDAO's
 * AbstractDao. The ordinals in Properties fix the column order, which createTable, bindValues and
 * both readEntity methods must all follow. AbstractDao calls bindValues when it writes a row and
 * readKey or readEntity when it reads one. After an insert it calls updateKeyAfterInsert to copy
 * the new row id back into the entity. occurredAt is stored as epoch milliseconds in an INTEGER
 * column.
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
import kr.co.lantadex.data.db.entity.trace.MultiBannerEvent;

/** 
 * DAO for table "CAREER_BANNER_EXPOSE_VO".
*/
public class CareerBannerExposeVoDao extends AbstractDao<MultiBannerEvent, Long> {

    public static final String TABLENAME = "CAREER_BANNER_EXPOSE_VO";

    /**
     * Properties of entity MultiBannerEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set maps the id to SQLite's "_id" column; every
         * other property's ordinal equals its column position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BannerIds = new Property(1, String.class, "bannerIds", false, "BANNER_IDS");
        public final static Property TrackingCode = new Property(2, String.class, "trackingCode", false, "TRACKING_CODE");
        public final static Property Category = new Property(3, String.class, "category", false, "CATEGORY");
        /**
         * Declared as Date but held in an INTEGER column as milliseconds, converted by getTime on
         * write and new Date(long) on read.
         */
        public final static Property OccurredAt = new Property(4, Date.class, "occurredAt", false, "OCCURRED_AT");
    }

    private DaoSession daoSession;

    public CareerBannerExposeVoDao(DaoConfig config) {
        super(config);
    }
    
    public CareerBannerExposeVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"CAREER_BANNER_EXPOSE_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BANNER_IDS\" TEXT," + // 1: bannerIds
                "\"TRACKING_CODE\" TEXT," + // 2: trackingCode
                "\"CATEGORY\" TEXT," + // 3: category
                "\"OCCURRED_AT\" INTEGER);"); // 4: occurredAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAREER_BANNER_EXPOSE_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MultiBannerEvent entity) {
        // The statement is reused across entities. Null fields are skipped below, so without
        // clearing, a null field would carry over the previous entity's value instead of becoming
        // SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite bind indexes start at 1, so each index is the property ordinal plus one. A
            // null id leaves _id unbound, and SQLite then assigns the next rowid.
            stmt.bindLong(1, id);
        }
 
        String bannerIds = entity.getBannerIds();
        if (bannerIds != null) {
            stmt.bindString(2, bannerIds);
        }
 
        String trackingCode = entity.getTrackingCode();
        if (trackingCode != null) {
            stmt.bindString(3, trackingCode);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(4, category);
        }
 
        Date occurredAt = entity.getOccurredAt();
        if (occurredAt != null) {
            // For example, a Date at 1.5 seconds after the epoch is stored as 1500.
            stmt.bindLong(5, occurredAt.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is read at
        // offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MultiBannerEvent readEntity(Cursor cursor, int offset) {
        // The isNull checks keep SQL NULL as Java null. Cursor.getLong on NULL returns 0, which
        // would otherwise turn a missing occurredAt into the epoch instant.
        MultiBannerEvent entity = new MultiBannerEvent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bannerIds
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // trackingCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)) // occurredAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MultiBannerEvent entity, int offset) {
        // Overwrites every field of an existing instance in place with the same NULL handling, so
        // a column that is now NULL clears the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBannerIds(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTrackingCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOccurredAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MultiBannerEvent entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Storing it makes the entity's key match
        // its row for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MultiBannerEvent entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated from entities.
        return true;
    }
    
}
