/*
 * Maps stack rows in the STACK_VO table to StackVo objects and back, on top of the greenDAO base
 * class that runs the SQL. createTable and dropTable manage the schema, and bindValues writes an
 * entity's fourteen fields into a prepared statement. readKey and the two readEntity methods
 * rebuild fields from a cursor row. Booleans are stored as 1 or 0 and dates as epoch milliseconds,
 * so each conversion in bindValues must match the one in readEntity. attachEntity gives each
 * entity the DAO session whenever the base class attaches it, and updateKeyAfterInsert copies an
 * assigned row id back onto the entity.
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
import kr.co.lantadex.data.db.entity.stack.StackVo;

/** 
 * DAO for table "STACK_VO".
*/
public class StackVoDao extends AbstractDao<StackVo, Long> {

    public static final String TABLENAME = "STACK_VO";

    /**
     * Properties of entity StackVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 13 match the column order in createTable and the cursor offsets in
         * readEntity; bind indexes are ordinal plus one. Every column here is nullable, so each
         * field uses a wrapper type.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Master = new Property(1, Boolean.class, "master", false, "MASTER");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property MainCardId = new Property(3, Long.class, "mainCardId", false, "MAIN_CARD_ID");
        public final static Property CandidateCardId = new Property(4, Long.class, "candidateCardId", false, "CANDIDATE_CARD_ID");
        public final static Property InviteEmailSentAt = new Property(5, Date.class, "inviteEmailSentAt", false, "INVITE_EMAIL_SENT_AT");
        public final static Property CreatedAt = new Property(6, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(7, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property Relation = new Property(8, String.class, "relation", false, "RELATION");
        public final static Property ReadAt = new Property(9, Date.class, "readAt", false, "READ_AT");
        public final static Property FullName = new Property(10, String.class, "fullName", false, "FULL_NAME");
        public final static Property Company = new Property(11, String.class, "company", false, "COMPANY");
        public final static Property Live = new Property(12, Boolean.class, "live", false, "LIVE");
        public final static Property RequestedAt = new Property(13, Date.class, "requestedAt", false, "REQUESTED_AT");
    }

    /**
     * Only the two-argument constructor sets this; with the one-argument constructor it stays
     * null, and attachEntity passes that null on.
     */
    private DaoSession daoSession;

    public StackVoDao(DaoConfig config) {
        super(config);
    }
    
    public StackVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, the statement becomes "CREATE TABLE IF NOT EXISTS ..." and is a no-op on an
        // existing table; with false, it fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MASTER and LIVE hold booleans as INTEGER, and the five date columns hold epoch
        // milliseconds as INTEGER. No column is NOT NULL, so any field can be stored empty.
        db.execSQL("CREATE TABLE " + constraint + "\"STACK_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MASTER\" INTEGER," + // 1: master
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"MAIN_CARD_ID\" INTEGER," + // 3: mainCardId
                "\"CANDIDATE_CARD_ID\" INTEGER," + // 4: candidateCardId
                "\"INVITE_EMAIL_SENT_AT\" INTEGER," + // 5: inviteEmailSentAt
                "\"CREATED_AT\" INTEGER," + // 6: createdAt
                "\"UPDATED_AT\" INTEGER," + // 7: updatedAt
                "\"RELATION\" TEXT," + // 8: relation
                "\"READ_AT\" INTEGER," + // 9: readAt
                "\"FULL_NAME\" TEXT," + // 10: fullName
                "\"COMPANY\" TEXT," + // 11: company
                "\"LIVE\" INTEGER," + // 12: live
                "\"REQUESTED_AT\" INTEGER);"); // 13: requestedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STACK_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, StackVo entity) {
        // Resets every parameter to NULL, so each field skipped below because it is null is stored
        // as NULL and no value from the statement's previous use is left behind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean master = entity.getMaster();
        if (master != null) {
            // A Boolean true is bound as 1 and false as 0; a null Boolean binds nothing and so
            // stays NULL, keeping three separate states.
            stmt.bindLong(2, master ? 1l: 0l);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Long mainCardId = entity.getMainCardId();
        if (mainCardId != null) {
            stmt.bindLong(4, mainCardId);
        }
 
        Long candidateCardId = entity.getCandidateCardId();
        if (candidateCardId != null) {
            stmt.bindLong(5, candidateCardId);
        }
 
        Date inviteEmailSentAt = entity.getInviteEmailSentAt();
        if (inviteEmailSentAt != null) {
            // Dates become their getTime() milliseconds; readEntity rebuilds them with new
            // Date(long), so a Date of 1500 ms is stored as 1500 and read back as an equal Date.
            stmt.bindLong(6, inviteEmailSentAt.getTime());
        }
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(7, createdAt.getTime());
        }
 
        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(8, updatedAt.getTime());
        }
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(9, relation);
        }
 
        Date readAt = entity.getReadAt();
        if (readAt != null) {
            stmt.bindLong(10, readAt.getTime());
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(11, fullName);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(12, company);
        }
 
        Boolean live = entity.getLive();
        if (live != null) {
            stmt.bindLong(13, live ? 1l: 0l);
        }
 
        Date requestedAt = entity.getRequestedAt();
        if (requestedAt != null) {
            stmt.bindLong(14, requestedAt.getTime());
        }
    }

    @Override
    protected void attachEntity(StackVo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StackVo readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward in the order of Properties. For booleans, a stored 1
        // gives getShort 1, so the value is true, and 0 gives false; a NULL column gives null.
        // Each nullable column is tested with isNull before it is read.
        StackVo entity = new StackVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // master
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // mainCardId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // candidateCardId
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // inviteEmailSentAt
            cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)), // createdAt
            cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // updatedAt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // relation
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)), // readAt
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fullName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // company
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // live
            cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)) // requestedAt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StackVo entity, int offset) {
        // Does the same conversions as the method above but fills an existing object, so every
        // field is overwritten, including fields set to null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMaster(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMainCardId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCandidateCardId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setInviteEmailSentAt(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setCreatedAt(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setUpdatedAt(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setRelation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReadAt(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setFullName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCompany(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLive(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setRequestedAt(cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(StackVo entity, long rowId) {
        // When the id was null on insert, SQLite chose the "_id" row id; writing it back lets
        // later updates and deletes address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StackVo entity) {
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
        // True lets the base class run UPDATE statements for this entity type as well as inserts.
        return true;
    }
    
}
