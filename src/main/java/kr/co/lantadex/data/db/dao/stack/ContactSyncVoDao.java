/*
 * Maps RawContactSync objects to rows of the CONTACT_SYNC_VO table and back for the greenDAO
 * framework, which calls these overrides when it inserts, loads, refreshes and keys entities. Each
 * row holds a nullable raw-contact id, a required stack id, an update time stored as epoch
 * milliseconds, and three nullable text fields. A null object field is left unbound on write and
 * read back as null, while the primitive stack id is always written and read directly.
 */
package kr.co.lantadex.data.db.dao.stack;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.entity.stack.RawContactSync;

/** 
 * DAO for table "CONTACT_SYNC_VO".
*/
public class ContactSyncVoDao extends AbstractDao<RawContactSync, Long> {

    public static final String TABLENAME = "CONTACT_SYNC_VO";

    /**
     * Properties of entity RawContactSync.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * RawContactId is a nullable Long while StackId is primitive, so only STACK_ID is declared
         * NOT NULL.
         */
        public final static Property RawContactId = new Property(1, Long.class, "rawContactId", false, "RAW_CONTACT_ID");
        public final static Property StackId = new Property(2, long.class, "stackId", false, "STACK_ID");
        /**
         * Stored in an INTEGER column as epoch milliseconds.
         */
        public final static Property UpdatedAt = new Property(3, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property AccountName = new Property(4, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property AccountType = new Property(5, String.class, "accountType", false, "ACCOUNT_TYPE");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
    }

    private DaoSession daoSession;

    public ContactSyncVoDao(DaoConfig config) {
        super(config);
    }
    
    public ContactSyncVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the SQLite rowid, so inserting a null id gets a new
        // key.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_SYNC_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RAW_CONTACT_ID\" INTEGER," + // 1: rawContactId
                "\"STACK_ID\" INTEGER NOT NULL ," + // 2: stackId
                "\"UPDATED_AT\" INTEGER," + // 3: updatedAt
                "\"ACCOUNT_NAME\" TEXT," + // 4: accountName
                "\"ACCOUNT_TYPE\" TEXT," + // 5: accountType
                "\"STATUS\" TEXT);"); // 6: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_SYNC_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RawContactSync entity) {
        // Clears the previous entity's values from the reused statement so that every null field
        // is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long rawContactId = entity.getRawContactId();
        if (rawContactId != null) {
            stmt.bindLong(2, rawContactId);
        }
 
        // Always bound: the primitive getter has no null case and the column is NOT NULL.
        stmt.bindLong(3, entity.getStackId());
 
        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            // The Date is stored as its millisecond value from getTime().
            stmt.bindLong(4, updatedAt.getTime());
        }
 
        String accountName = entity.getAccountName();
        if (accountName != null) {
            stmt.bindString(5, accountName);
        }
 
        String accountType = entity.getAccountType();
        if (accountType != null) {
            stmt.bindString(6, accountType);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RawContactSync readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read in table order 0 to 6; a larger offset shifts all
        // seven reads by the same amount.
        RawContactSync entity = new RawContactSync( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rawContactId
            cursor.getLong(offset + 2), // stackId
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // updatedAt
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // accountName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // accountType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RawContactSync entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRawContactId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStackId(cursor.getLong(offset + 2));
        entity.setUpdatedAt(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setAccountName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccountType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RawContactSync entity, long rowId) {
        // Copies the SQLite-assigned rowid into the entity after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RawContactSync entity) {
        // A null entity gives a null key instead of throwing.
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
