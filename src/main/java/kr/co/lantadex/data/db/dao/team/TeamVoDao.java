/*
 * Maps TeamVo objects to and from rows of the SQLite table TEAM_VO through greenDAO's AbstractDao.
 * The same column order runs through every part: the Properties ordinals, the column list in
 * createTable, the one-based bind indexes in bindValues and the zero-based cursor offsets in both
 * readEntity methods. Nullable Java fields turn into NULL columns and back into null. Booleans are
 * stored as 0/1 INTEGER values and Dates as INTEGER epoch milliseconds. After an insert, the row
 * id assigned by SQLite is written back into the entity, and entities handed to attachEntity
 * receive this DAO's session.
 */
package kr.co.lantadex.data.db.dao.team;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.entity.team.TeamVo;

/** 
 * DAO for table "TEAM_VO".
*/
public class TeamVoDao extends AbstractDao<TeamVo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, which repeat it as a
     * literal instead of using this constant.
     */
    public static final String TABLENAME = "TEAM_VO";

    /**
     * Properties of entity TeamVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and the cursor offset used by
         * readEntity. Only Id is flagged as the primary key, and it maps to the "_id" column, not
         * to a column named after the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Boolean properties are kept in INTEGER columns as 1 or 0, so queries on them compare
         * against numbers.
         */
        public final static Property RequireRename = new Property(2, Boolean.class, "requireRename", false, "REQUIRE_RENAME");
        /**
         * Date properties are kept in INTEGER columns as milliseconds since the epoch, so range
         * queries compare long values.
         */
        public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(4, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property AdminUserId = new Property(5, Long.class, "adminUserId", false, "ADMIN_USER_ID");
        public final static Property ContractGrade = new Property(6, String.class, "contractGrade", false, "CONTRACT_GRADE");
        public final static Property ContractState = new Property(7, String.class, "contractState", false, "CONTRACT_STATE");
        public final static Property ContractStateDetail = new Property(8, String.class, "contractStateDetail", false, "CONTRACT_STATE_DETAIL");
        public final static Property ContractDescription = new Property(9, String.class, "contractDescription", false, "CONTRACT_DESCRIPTION");
        public final static Property ContractDescriptionType = new Property(10, String.class, "contractDescriptionType", false, "CONTRACT_DESCRIPTION_TYPE");
        public final static Property ContractUnitPrice = new Property(11, Integer.class, "contractUnitPrice", false, "CONTRACT_UNIT_PRICE");
        public final static Property ContractPaymentDay = new Property(12, Integer.class, "contractPaymentDay", false, "CONTRACT_PAYMENT_DAY");
        public final static Property ContractTrialMonth = new Property(13, Integer.class, "contractTrialMonth", false, "CONTRACT_TRIAL_MONTH");
        public final static Property ContractTrialExpiresAt = new Property(14, Date.class, "contractTrialExpiresAt", false, "CONTRACT_TRIAL_EXPIRES_AT");
        public final static Property ContractPaymentable = new Property(15, Boolean.class, "contractPaymentable", false, "CONTRACT_PAYMENTABLE");
        public final static Property InstrumentLastCard4Digit = new Property(16, String.class, "instrumentLastCard4Digit", false, "INSTRUMENT_LAST_CARD4_DIGIT");
        public final static Property InstrumentCustomerName = new Property(17, String.class, "instrumentCustomerName", false, "INSTRUMENT_CUSTOMER_NAME");
        public final static Property InstrumentCustomerMobile = new Property(18, String.class, "instrumentCustomerMobile", false, "INSTRUMENT_CUSTOMER_MOBILE");
        public final static Property InstrumentCustomerEmail = new Property(19, String.class, "instrumentCustomerEmail", false, "INSTRUMENT_CUSTOMER_EMAIL");
        public final static Property InstrumentState = new Property(20, String.class, "instrumentState", false, "INSTRUMENT_STATE");
        public final static Property InstrumentInactiveReason = new Property(21, String.class, "instrumentInactiveReason", false, "INSTRUMENT_INACTIVE_REASON");
        public final static Property InstrumentRegistrationInducement = new Property(22, String.class, "instrumentRegistrationInducement", false, "INSTRUMENT_REGISTRATION_INDUCEMENT");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then passes null
     * to the entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so entities it attaches get a null session.
     */
    public TeamVoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so that attachEntity can hand it to each entity this DAO manages.
     */
    public TeamVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes a no-op when the table already exists
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid. An insert that
        // leaves it NULL gets a fresh id, which updateKeyAfterInsert then copies back. No column
        // has a NOT NULL constraint, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"REQUIRE_RENAME\" INTEGER," + // 2: requireRename
                "\"CREATED_AT\" INTEGER," + // 3: createdAt
                "\"UPDATED_AT\" INTEGER," + // 4: updatedAt
                "\"ADMIN_USER_ID\" INTEGER," + // 5: adminUserId
                "\"CONTRACT_GRADE\" TEXT," + // 6: contractGrade
                "\"CONTRACT_STATE\" TEXT," + // 7: contractState
                "\"CONTRACT_STATE_DETAIL\" TEXT," + // 8: contractStateDetail
                "\"CONTRACT_DESCRIPTION\" TEXT," + // 9: contractDescription
                "\"CONTRACT_DESCRIPTION_TYPE\" TEXT," + // 10: contractDescriptionType
                "\"CONTRACT_UNIT_PRICE\" INTEGER," + // 11: contractUnitPrice
                "\"CONTRACT_PAYMENT_DAY\" INTEGER," + // 12: contractPaymentDay
                "\"CONTRACT_TRIAL_MONTH\" INTEGER," + // 13: contractTrialMonth
                "\"CONTRACT_TRIAL_EXPIRES_AT\" INTEGER," + // 14: contractTrialExpiresAt
                "\"CONTRACT_PAYMENTABLE\" INTEGER," + // 15: contractPaymentable
                "\"INSTRUMENT_LAST_CARD4_DIGIT\" TEXT," + // 16: instrumentLastCard4Digit
                "\"INSTRUMENT_CUSTOMER_NAME\" TEXT," + // 17: instrumentCustomerName
                "\"INSTRUMENT_CUSTOMER_MOBILE\" TEXT," + // 18: instrumentCustomerMobile
                "\"INSTRUMENT_CUSTOMER_EMAIL\" TEXT," + // 19: instrumentCustomerEmail
                "\"INSTRUMENT_STATE\" TEXT," + // 20: instrumentState
                "\"INSTRUMENT_INACTIVE_REASON\" TEXT," + // 21: instrumentInactiveReason
                "\"INSTRUMENT_REGISTRATION_INDUCEMENT\" TEXT);"); // 22: instrumentRegistrationInducement
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TeamVo entity) {
        // Resets every parameter to NULL first. Each field skipped below because it is null is
        // then stored as NULL, rather than keeping a value bound in an earlier use of the same
        // statement.
        stmt.clearBindings();
 
        // Bind indexes are one more than the Property ordinal, so column 0 (_id) is parameter 1. A
        // null id leaves the parameter NULL, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Boolean requireRename = entity.getRequireRename();
        if (requireRename != null) {
            // true is stored as 1 and false as 0. The reading side treats any non-zero value as
            // true.
            stmt.bindLong(3, requireRename ? 1l: 0l);
        }
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Stores the instant as epoch milliseconds. For example, new Date(1500L) is written as
            // 1500 and read back as new Date(1500L).
            stmt.bindLong(4, createdAt.getTime());
        }
 
        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(5, updatedAt.getTime());
        }
 
        Long adminUserId = entity.getAdminUserId();
        if (adminUserId != null) {
            // A Long id of another record, stored unchanged in an INTEGER column.
            stmt.bindLong(6, adminUserId);
        }
 
        String contractGrade = entity.getContractGrade();
        if (contractGrade != null) {
            stmt.bindString(7, contractGrade);
        }
 
        String contractState = entity.getContractState();
        if (contractState != null) {
            stmt.bindString(8, contractState);
        }
 
        String contractStateDetail = entity.getContractStateDetail();
        if (contractStateDetail != null) {
            stmt.bindString(9, contractStateDetail);
        }
 
        String contractDescription = entity.getContractDescription();
        if (contractDescription != null) {
            stmt.bindString(10, contractDescription);
        }
 
        String contractDescriptionType = entity.getContractDescriptionType();
        if (contractDescriptionType != null) {
            stmt.bindString(11, contractDescriptionType);
        }
 
        Integer contractUnitPrice = entity.getContractUnitPrice();
        if (contractUnitPrice != null) {
            // The Integer is widened to long for binding. readEntity narrows it back with getInt,
            // so only values inside the int range round-trip unchanged.
            stmt.bindLong(12, contractUnitPrice);
        }
 
        Integer contractPaymentDay = entity.getContractPaymentDay();
        if (contractPaymentDay != null) {
            stmt.bindLong(13, contractPaymentDay);
        }
 
        Integer contractTrialMonth = entity.getContractTrialMonth();
        if (contractTrialMonth != null) {
            stmt.bindLong(14, contractTrialMonth);
        }
 
        Date contractTrialExpiresAt = entity.getContractTrialExpiresAt();
        if (contractTrialExpiresAt != null) {
            // Uses the same millisecond encoding as createdAt and updatedAt.
            stmt.bindLong(15, contractTrialExpiresAt.getTime());
        }
 
        Boolean contractPaymentable = entity.getContractPaymentable();
        if (contractPaymentable != null) {
            // Uses the same 1/0 encoding as requireRename.
            stmt.bindLong(16, contractPaymentable ? 1l: 0l);
        }
 
        String instrumentLastCard4Digit = entity.getInstrumentLastCard4Digit();
        if (instrumentLastCard4Digit != null) {
            stmt.bindString(17, instrumentLastCard4Digit);
        }
 
        String instrumentCustomerName = entity.getInstrumentCustomerName();
        if (instrumentCustomerName != null) {
            stmt.bindString(18, instrumentCustomerName);
        }
 
        String instrumentCustomerMobile = entity.getInstrumentCustomerMobile();
        if (instrumentCustomerMobile != null) {
            stmt.bindString(19, instrumentCustomerMobile);
        }
 
        String instrumentCustomerEmail = entity.getInstrumentCustomerEmail();
        if (instrumentCustomerEmail != null) {
            stmt.bindString(20, instrumentCustomerEmail);
        }
 
        String instrumentState = entity.getInstrumentState();
        if (instrumentState != null) {
            stmt.bindString(21, instrumentState);
        }
 
        String instrumentInactiveReason = entity.getInstrumentInactiveReason();
        if (instrumentInactiveReason != null) {
            stmt.bindString(22, instrumentInactiveReason);
        }
 
        String instrumentRegistrationInducement = entity.getInstrumentRegistrationInducement();
        if (instrumentRegistrationInducement != null) {
            // Parameter 23 is the last one and corresponds to column ordinal 22, so the statement
            // has one parameter per table column.
            stmt.bindString(23, instrumentRegistrationInducement);
        }
    }

    @Override
    protected void attachEntity(TeamVo entity) {
        super.attachEntity(entity);
        // The superclass attach runs first. The entity then receives this DAO's session, which is
        // null if the DAO was built with the single-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset. A NULL there yields a null key instead of
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TeamVo readEntity(Cursor cursor, int offset) {
        // Every column index is shifted by offset, so the entity's columns can start anywhere in
        // the cursor. With offset 5, for example, name is read from cursor column 6 and the last
        // field from column 27. The constructor arguments must follow the Property ordinal order.
        TeamVo entity = new TeamVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // requireRename
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // createdAt
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // updatedAt
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // adminUserId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // contractGrade
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // contractState
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // contractStateDetail
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // contractDescription
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // contractDescriptionType
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // contractUnitPrice
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // contractPaymentDay
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // contractTrialMonth
            cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14)), // contractTrialExpiresAt
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // contractPaymentable
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // instrumentLastCard4Digit
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // instrumentCustomerName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // instrumentCustomerMobile
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // instrumentCustomerEmail
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // instrumentState
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // instrumentInactiveReason
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // instrumentRegistrationInducement
        );
        // Returns a new, detached object. Attaching it to the session is left to the caller.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeamVo entity, int offset) {
        // Overwrites every field of an existing entity in place. A column that is NULL in the row
        // sets the field to null, so nothing from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRequireRename(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setCreatedAt(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setUpdatedAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setAdminUserId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setContractGrade(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContractState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContractStateDetail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContractDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContractDescriptionType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContractUnitPrice(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setContractPaymentDay(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setContractTrialMonth(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setContractTrialExpiresAt(cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14)));
        // Uses the same non-zero-is-true rule as requireRename.
        entity.setContractPaymentable(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setInstrumentLastCard4Digit(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setInstrumentCustomerName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInstrumentCustomerMobile(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setInstrumentCustomerEmail(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setInstrumentState(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setInstrumentInactiveReason(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Reads the last column, at ordinal 22, matching bind parameter 23 in bindValues.
        entity.setInstrumentRegistrationInducement(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TeamVo entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Copying it into the entity makes
        // later updates and deletes target that row, even when the entity had no id before the
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TeamVo entity) {
        // A null entity gives a null key rather than throwing. A non-null entity that has not been
        // inserted yet also gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that stored TeamVo rows may be updated, not only
        // inserted and deleted.
        return true;
    }
    
}
