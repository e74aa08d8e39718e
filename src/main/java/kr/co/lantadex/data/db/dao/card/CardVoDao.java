/*
 * Maps CardVo objects to rows of the SQLite table CARD_VO through greenDAO's AbstractDao. The base
 * class calls bindValues to write an entity into a prepared insert or update statement, and
 * readEntity to build or refresh an entity from a cursor row. Each of the 45 columns has one fixed
 * position, and four things must change together: the Properties ordinals, the column order in
 * createTable, the cursor offsets (equal to the ordinal), and the statement bind indexes (ordinal
 * plus one). Booleans are stored as 0/1 integers and dates as epoch milliseconds; null object
 * fields are left unbound so they store NULL. A cached, parameterized query lists one stack's
 * cards newest first, backed by an index on STACK_ID.
 */
package kr.co.lantadex.data.db.dao.card;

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
import kr.co.lantadex.data.db.card.CardVo;

/** 
 * DAO for table "CARD_VO".
*/
public class CardVoDao extends AbstractDao<CardVo, Long> {

    /**
     * The table name is also written out literally in createTable, dropTable and the index
     * statement, so renaming it here alone would leave those statements pointing at the old table.
     */
    public static final String TABLENAME = "CARD_VO";

    /**
     * Properties of entity CardVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are, in order: the ordinal (also the cursor offset read in
         * readEntity), the Java type, the entity field name, the primary-key flag, and the SQL
         * column name. Id is the only property flagged as primary key, and its column is "_id"
         * rather than an upper-cased name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Live uses the boxed Boolean, so it may be null, and its column has no NOT NULL. The
         * other flags use primitive boolean and map to NOT NULL columns, which bindValues always
         * binds.
         */
        public final static Property Live = new Property(1, Boolean.class, "live", false, "LIVE");
        public final static Property Replica = new Property(2, boolean.class, "replica", false, "REPLICA");
        public final static Property WeakData = new Property(3, boolean.class, "weakData", false, "WEAK_DATA");
        /**
         * The five Date properties at ordinals 4 to 8 are stored as INTEGER epoch milliseconds and
         * may be null.
         */
        public final static Property FeedbackedAt = new Property(4, Date.class, "feedbackedAt", false, "FEEDBACKED_AT");
        public final static Property UserFirstUpdatedAt = new Property(5, Date.class, "userFirstUpdatedAt", false, "USER_FIRST_UPDATED_AT");
        public final static Property RequestedAt = new Property(6, Date.class, "requestedAt", false, "REQUESTED_AT");
        public final static Property CreatedAt = new Property(7, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(8, Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * StackId is a primitive long, so every row carries a stack id. It is the indexed column
         * that _queryStackVo_Cards filters on.
         */
        public final static Property StackId = new Property(9, long.class, "stackId", false, "STACK_ID");
        public final static Property FirstName = new Property(10, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(11, String.class, "lastName", false, "LAST_NAME");
        public final static Property NameSort = new Property(12, String.class, "nameSort", false, "NAME_SORT");
        public final static Property MobileCountryCode = new Property(13, String.class, "mobileCountryCode", false, "MOBILE_COUNTRY_CODE");
        public final static Property MobileLocalNumber = new Property(14, String.class, "mobileLocalNumber", false, "MOBILE_LOCAL_NUMBER");
        public final static Property MobileNormalizedNumber = new Property(15, String.class, "mobileNormalizedNumber", false, "MOBILE_NORMALIZED_NUMBER");
        public final static Property TelCountryCode = new Property(16, String.class, "telCountryCode", false, "TEL_COUNTRY_CODE");
        public final static Property TelLocalNumber = new Property(17, String.class, "telLocalNumber", false, "TEL_LOCAL_NUMBER");
        public final static Property TelNormalizedNumber = new Property(18, String.class, "telNormalizedNumber", false, "TEL_NORMALIZED_NUMBER");
        public final static Property FaxCountryCode = new Property(19, String.class, "faxCountryCode", false, "FAX_COUNTRY_CODE");
        public final static Property FaxLocalNumber = new Property(20, String.class, "faxLocalNumber", false, "FAX_LOCAL_NUMBER");
        public final static Property FaxNormalizedNumber = new Property(21, String.class, "faxNormalizedNumber", false, "FAX_NORMALIZED_NUMBER");
        public final static Property DefaultAddress = new Property(22, String.class, "defaultAddress", false, "DEFAULT_ADDRESS");
        public final static Property DetailAddress = new Property(23, String.class, "detailAddress", false, "DETAIL_ADDRESS");
        /**
         * Latitude and longitude are primitive doubles over NOT NULL REAL columns, so a value is
         * always written even when the card has no real location.
         */
        public final static Property Latitude = new Property(24, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(25, double.class, "longitude", false, "LONGITUDE");
        public final static Property Email = new Property(26, String.class, "email", false, "EMAIL");
        public final static Property Company = new Property(27, String.class, "company", false, "COMPANY");
        public final static Property CompanySort = new Property(28, String.class, "companySort", false, "COMPANY_SORT");
        public final static Property Department = new Property(29, String.class, "department", false, "DEPARTMENT");
        public final static Property Position = new Property(30, String.class, "position", false, "POSITION");
        public final static Property FrontOriginal = new Property(31, String.class, "frontOriginal", false, "FRONT_ORIGINAL");
        public final static Property FrontOrientation = new Property(32, String.class, "frontOrientation", false, "FRONT_ORIENTATION");
        public final static Property FrontPreview = new Property(33, String.class, "frontPreview", false, "FRONT_PREVIEW");
        public final static Property FrontSquare = new Property(34, String.class, "frontSquare", false, "FRONT_SQUARE");
        /**
         * FrontEmpty, BackEmpty and AvatarEmpty follow each image group's string columns and are
         * required 0/1 flags, unlike the nullable strings around them.
         */
        public final static Property FrontEmpty = new Property(35, boolean.class, "frontEmpty", false, "FRONT_EMPTY");
        public final static Property BackOriginal = new Property(36, String.class, "backOriginal", false, "BACK_ORIGINAL");
        public final static Property BackOrientation = new Property(37, String.class, "backOrientation", false, "BACK_ORIENTATION");
        public final static Property BackPreview = new Property(38, String.class, "backPreview", false, "BACK_PREVIEW");
        public final static Property BackSquare = new Property(39, String.class, "backSquare", false, "BACK_SQUARE");
        public final static Property BackEmpty = new Property(40, boolean.class, "backEmpty", false, "BACK_EMPTY");
        public final static Property AvatarOriginal = new Property(41, String.class, "avatarOriginal", false, "AVATAR_ORIGINAL");
        public final static Property AvatarPreview = new Property(42, String.class, "avatarPreview", false, "AVATAR_PREVIEW");
        public final static Property AvatarSquare = new Property(43, String.class, "avatarSquare", false, "AVATAR_SQUARE");
        public final static Property AvatarEmpty = new Property(44, boolean.class, "avatarEmpty", false, "AVATAR_EMPTY");
    }

    /**
     * The session handed to each entity in attachEntity. It stays null when the single-argument
     * constructor is used, and entities attached then receive null.
     */
    private DaoSession daoSession;

    /**
     * A query prototype built once on first use and then reused. Creating it is guarded by
     * synchronized(this); each caller gets its own thread-bound copy before setting the parameter.
     */
    private Query<CardVo> stackCardsQuery;

    /**
     * Leaves daoSession null, so entities loaded through this instance get no session attached.
     */
    public CardVoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can pass it to every entity this DAO loads or inserts.
     */
    public CardVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same optional prefix is applied to both the CREATE TABLE and the CREATE INDEX
        // statements. With ifNotExists true, calling this on an existing schema does nothing; with
        // false, it throws if the table or index already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because cursors selecting all
        // columns are read by position. NOT NULL appears only on columns whose Java type is
        // primitive (boolean, long, double). "_id" as INTEGER PRIMARY KEY makes it the SQLite
        // rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"CARD_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LIVE\" INTEGER," + // 1: live
                "\"REPLICA\" INTEGER NOT NULL ," + // 2: replica
                "\"WEAK_DATA\" INTEGER NOT NULL ," + // 3: weakData
                "\"FEEDBACKED_AT\" INTEGER," + // 4: feedbackedAt
                "\"USER_FIRST_UPDATED_AT\" INTEGER," + // 5: userFirstUpdatedAt
                "\"REQUESTED_AT\" INTEGER," + // 6: requestedAt
                "\"CREATED_AT\" INTEGER," + // 7: createdAt
                "\"UPDATED_AT\" INTEGER," + // 8: updatedAt
                "\"STACK_ID\" INTEGER NOT NULL ," + // 9: stackId
                "\"FIRST_NAME\" TEXT," + // 10: firstName
                "\"LAST_NAME\" TEXT," + // 11: lastName
                "\"NAME_SORT\" TEXT," + // 12: nameSort
                "\"MOBILE_COUNTRY_CODE\" TEXT," + // 13: mobileCountryCode
                "\"MOBILE_LOCAL_NUMBER\" TEXT," + // 14: mobileLocalNumber
                "\"MOBILE_NORMALIZED_NUMBER\" TEXT," + // 15: mobileNormalizedNumber
                "\"TEL_COUNTRY_CODE\" TEXT," + // 16: telCountryCode
                "\"TEL_LOCAL_NUMBER\" TEXT," + // 17: telLocalNumber
                "\"TEL_NORMALIZED_NUMBER\" TEXT," + // 18: telNormalizedNumber
                "\"FAX_COUNTRY_CODE\" TEXT," + // 19: faxCountryCode
                "\"FAX_LOCAL_NUMBER\" TEXT," + // 20: faxLocalNumber
                "\"FAX_NORMALIZED_NUMBER\" TEXT," + // 21: faxNormalizedNumber
                "\"DEFAULT_ADDRESS\" TEXT," + // 22: defaultAddress
                "\"DETAIL_ADDRESS\" TEXT," + // 23: detailAddress
                "\"LATITUDE\" REAL NOT NULL ," + // 24: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 25: longitude
                "\"EMAIL\" TEXT," + // 26: email
                "\"COMPANY\" TEXT," + // 27: company
                "\"COMPANY_SORT\" TEXT," + // 28: companySort
                "\"DEPARTMENT\" TEXT," + // 29: department
                "\"POSITION\" TEXT," + // 30: position
                "\"FRONT_ORIGINAL\" TEXT," + // 31: frontOriginal
                "\"FRONT_ORIENTATION\" TEXT," + // 32: frontOrientation
                "\"FRONT_PREVIEW\" TEXT," + // 33: frontPreview
                "\"FRONT_SQUARE\" TEXT," + // 34: frontSquare
                "\"FRONT_EMPTY\" INTEGER NOT NULL ," + // 35: frontEmpty
                "\"BACK_ORIGINAL\" TEXT," + // 36: backOriginal
                "\"BACK_ORIENTATION\" TEXT," + // 37: backOrientation
                "\"BACK_PREVIEW\" TEXT," + // 38: backPreview
                "\"BACK_SQUARE\" TEXT," + // 39: backSquare
                "\"BACK_EMPTY\" INTEGER NOT NULL ," + // 40: backEmpty
                "\"AVATAR_ORIGINAL\" TEXT," + // 41: avatarOriginal
                "\"AVATAR_PREVIEW\" TEXT," + // 42: avatarPreview
                "\"AVATAR_SQUARE\" TEXT," + // 43: avatarSquare
                "\"AVATAR_EMPTY\" INTEGER NOT NULL );"); // 44: avatarEmpty
        // Indexes STACK_ID so the per-stack query in _queryStackVo_Cards avoids a full table scan.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CARD_VO_STACK_ID ON CARD_VO" +
                " (\"STACK_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQLException from execSQL. The
        // STACK_ID index is removed by SQLite along with its table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD_VO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CardVo entity) {
        // The statement is reused across entities and bindings persist between executions.
        // Clearing first makes every null field skipped below bind as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound, so on insert SQLite assigns the next rowid, which
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Live is written as 1 or 0 only when non-null; for example, true binds 1L at index 2
        // (ordinal 1 plus one), and null leaves the column NULL.
        Boolean live = entity.getLive();
        if (live != null) {
            stmt.bindLong(2, live ? 1L: 0L);
        }
        // Primitive flags are always bound: replica goes to index 3 and weakData to index 4, each
        // as 1L or 0L.
        stmt.bindLong(3, entity.getReplica() ? 1L: 0L);
        stmt.bindLong(4, entity.getWeakData() ? 1L: 0L);
 
        // Dates are bound as getTime() milliseconds; for example, a Date one second after the
        // epoch binds 1000L at index 5, and readEntity turns 1000 back into the same Date.
        Date feedbackedAt = entity.getFeedbackedAt();
        if (feedbackedAt != null) {
            stmt.bindLong(5, feedbackedAt.getTime());
        }
 
        Date userFirstUpdatedAt = entity.getUserFirstUpdatedAt();
        if (userFirstUpdatedAt != null) {
            stmt.bindLong(6, userFirstUpdatedAt.getTime());
        }
 
        Date requestedAt = entity.getRequestedAt();
        if (requestedAt != null) {
            stmt.bindLong(7, requestedAt.getTime());
        }
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(8, createdAt.getTime());
        }
 
        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(9, updatedAt.getTime());
        }
        // stackId is bound unconditionally at index 10, which is its ordinal 9 plus one,
        // satisfying the NOT NULL constraint.
        stmt.bindLong(10, entity.getStackId());
 
        // Each of the text fields that follow binds only when non-null, at its ordinal plus one;
        // firstName, at ordinal 10, goes to index 11.
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(11, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(12, lastName);
        }
 
        String nameSort = entity.getNameSort();
        if (nameSort != null) {
            stmt.bindString(13, nameSort);
        }
 
        String mobileCountryCode = entity.getMobileCountryCode();
        if (mobileCountryCode != null) {
            stmt.bindString(14, mobileCountryCode);
        }
 
        String mobileLocalNumber = entity.getMobileLocalNumber();
        if (mobileLocalNumber != null) {
            stmt.bindString(15, mobileLocalNumber);
        }
 
        String mobileNormalizedNumber = entity.getMobileNormalizedNumber();
        if (mobileNormalizedNumber != null) {
            stmt.bindString(16, mobileNormalizedNumber);
        }
 
        String telCountryCode = entity.getTelCountryCode();
        if (telCountryCode != null) {
            stmt.bindString(17, telCountryCode);
        }
 
        String telLocalNumber = entity.getTelLocalNumber();
        if (telLocalNumber != null) {
            stmt.bindString(18, telLocalNumber);
        }
 
        String telNormalizedNumber = entity.getTelNormalizedNumber();
        if (telNormalizedNumber != null) {
            stmt.bindString(19, telNormalizedNumber);
        }
 
        String faxCountryCode = entity.getFaxCountryCode();
        if (faxCountryCode != null) {
            stmt.bindString(20, faxCountryCode);
        }
 
        String faxLocalNumber = entity.getFaxLocalNumber();
        if (faxLocalNumber != null) {
            stmt.bindString(21, faxLocalNumber);
        }
 
        String faxNormalizedNumber = entity.getFaxNormalizedNumber();
        if (faxNormalizedNumber != null) {
            stmt.bindString(22, faxNormalizedNumber);
        }
 
        String defaultAddress = entity.getDefaultAddress();
        if (defaultAddress != null) {
            stmt.bindString(23, defaultAddress);
        }
 
        String detailAddress = entity.getDetailAddress();
        if (detailAddress != null) {
            stmt.bindString(24, detailAddress);
        }
        // Coordinates are bound unconditionally as doubles at indexes 25 and 26, matching the NOT
        // NULL REAL columns.
        stmt.bindDouble(25, entity.getLatitude());
        stmt.bindDouble(26, entity.getLongitude());
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(27, email);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(28, company);
        }
 
        String companySort = entity.getCompanySort();
        if (companySort != null) {
            stmt.bindString(29, companySort);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(30, department);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(31, position);
        }
 
        String frontOriginal = entity.getFrontOriginal();
        if (frontOriginal != null) {
            stmt.bindString(32, frontOriginal);
        }
 
        String frontOrientation = entity.getFrontOrientation();
        if (frontOrientation != null) {
            stmt.bindString(33, frontOrientation);
        }
 
        String frontPreview = entity.getFrontPreview();
        if (frontPreview != null) {
            stmt.bindString(34, frontPreview);
        }
 
        String frontSquare = entity.getFrontSquare();
        if (frontSquare != null) {
            stmt.bindString(35, frontSquare);
        }
        // frontEmpty is always bound, as 1L or 0L at index 36 (ordinal 35 plus one).
        stmt.bindLong(36, entity.getFrontEmpty() ? 1L: 0L);
 
        String backOriginal = entity.getBackOriginal();
        if (backOriginal != null) {
            stmt.bindString(37, backOriginal);
        }
 
        String backOrientation = entity.getBackOrientation();
        if (backOrientation != null) {
            stmt.bindString(38, backOrientation);
        }
 
        String backPreview = entity.getBackPreview();
        if (backPreview != null) {
            stmt.bindString(39, backPreview);
        }
 
        String backSquare = entity.getBackSquare();
        if (backSquare != null) {
            stmt.bindString(40, backSquare);
        }
        // backEmpty is always bound, as 1L or 0L at index 41.
        stmt.bindLong(41, entity.getBackEmpty() ? 1L: 0L);
 
        String avatarOriginal = entity.getAvatarOriginal();
        if (avatarOriginal != null) {
            stmt.bindString(42, avatarOriginal);
        }
 
        String avatarPreview = entity.getAvatarPreview();
        if (avatarPreview != null) {
            stmt.bindString(43, avatarPreview);
        }
 
        String avatarSquare = entity.getAvatarSquare();
        if (avatarSquare != null) {
            stmt.bindString(44, avatarSquare);
        }
        // avatarEmpty is the last column, at index 45, which equals the total column count; the
        // binds above cover indexes 1 through 45 with none skipped.
        stmt.bindLong(45, entity.getAvatarEmpty() ? 1L: 0L);
    }

    /**
     * Runs when the base class attaches an entity to this DAO. After the base step, the entity
     * receives the session so it can reach other DAOs on its own.
     */
    @Override
    protected void attachEntity(CardVo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset, returning null when it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CardVo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at offset, which lets the same code read
        // entity columns placed after other columns in a joined cursor. Constructor arguments are
        // passed in ordinal order, so the CardVo constructor parameter order must match it.
        // Nullable columns go through isNull checks. Primitive columns are read directly, so a
        // NULL there would come back as 0 or false.
        CardVo entity = new CardVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // live
            cursor.getShort(offset + 2) != 0, // replica
            cursor.getShort(offset + 3) != 0, // weakData
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // feedbackedAt
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // userFirstUpdatedAt
            cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)), // requestedAt
            cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // createdAt
            cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)), // updatedAt
            cursor.getLong(offset + 9), // stackId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // firstName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nameSort
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mobileCountryCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // mobileLocalNumber
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // mobileNormalizedNumber
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // telCountryCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // telLocalNumber
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // telNormalizedNumber
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // faxCountryCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // faxLocalNumber
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // faxNormalizedNumber
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // defaultAddress
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // detailAddress
            cursor.getDouble(offset + 24), // latitude
            cursor.getDouble(offset + 25), // longitude
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // email
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // company
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // companySort
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // department
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // position
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // frontOriginal
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // frontOrientation
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // frontPreview
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // frontSquare
            cursor.getShort(offset + 35) != 0, // frontEmpty
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // backOriginal
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // backOrientation
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // backPreview
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // backSquare
            cursor.getShort(offset + 40) != 0, // backEmpty
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // avatarOriginal
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // avatarPreview
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // avatarSquare
            cursor.getShort(offset + 44) != 0 // avatarEmpty
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CardVo entity, int offset) {
        // Overwrites every field of an existing entity from the row, for example when refreshing
        // an already loaded object. It uses the same offsets and null handling as the constructor
        // path, so the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A stored 1 becomes true, 0 becomes false, and NULL leaves live null. Any nonzero value
        // counts as true.
        entity.setLive(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        // Required flags skip the null check; getShort(...) != 0 turns the stored 0/1 back into a
        // boolean.
        entity.setReplica(cursor.getShort(offset + 2) != 0);
        entity.setWeakData(cursor.getShort(offset + 3) != 0);
        // NULL dates stay null; otherwise the stored milliseconds become a new Date.
        entity.setFeedbackedAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setUserFirstUpdatedAt(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setRequestedAt(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setCreatedAt(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setUpdatedAt(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
        // stackId is read without a null check, since the column is NOT NULL.
        entity.setStackId(cursor.getLong(offset + 9));
        entity.setFirstName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLastName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNameSort(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMobileCountryCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMobileLocalNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMobileNormalizedNumber(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTelCountryCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTelLocalNumber(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTelNormalizedNumber(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFaxCountryCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFaxLocalNumber(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFaxNormalizedNumber(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDefaultAddress(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDetailAddress(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Coordinates are read without a null check, matching their NOT NULL columns.
        entity.setLatitude(cursor.getDouble(offset + 24));
        entity.setLongitude(cursor.getDouble(offset + 25));
        entity.setEmail(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCompany(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCompanySort(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDepartment(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPosition(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // The front, back and avatar groups each read four or three nullable strings, then a
        // required flag at offsets 35, 40 and 44.
        entity.setFrontOriginal(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setFrontOrientation(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setFrontPreview(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setFrontSquare(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setFrontEmpty(cursor.getShort(offset + 35) != 0);
        entity.setBackOriginal(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setBackOrientation(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setBackPreview(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setBackSquare(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setBackEmpty(cursor.getShort(offset + 40) != 0);
        entity.setAvatarOriginal(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setAvatarPreview(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setAvatarSquare(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setAvatarEmpty(cursor.getShort(offset + 44) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CardVo entity, long rowId) {
        // Called after an insert with the rowid SQLite produced. Because "_id" is the rowid, this
        // value is the primary key, and it is written into the entity so later updates and deletes
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CardVo entity) {
        // A null entity yields a null key instead of throwing. A non-null entity that was never
        // inserted also has a null id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO, which rebind all columns through
        // bindValues and match the row by _id.
        return true;
    }
    
    /** Internal query to resolve the "cards" to-many relationship of StackVo. */
    public List<CardVo> _queryStackVo_Cards(long stackId) {
        // The lock ensures only one thread builds the shared prototype. After it is set, later
        // calls skip the build and only take a thread-bound copy.
        synchronized (this) {
            if (stackCardsQuery == null) {
                QueryBuilder<CardVo> queryBuilder = queryBuilder();
                // eq(null) creates a placeholder parameter at position 0. The real stack id is
                // filled in per call, so one compiled query serves every stack.
                queryBuilder.where(Properties.StackId.eq(null));
                // T is the alias the query builder gives this table, so cards come out newest
                // CREATED_AT first. SQLite sorts NULL lowest, so cards without a creation date
                // come last.
                queryBuilder.orderRaw("T.'CREATED_AT' DESC");
                stackCardsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to the calling thread, so setting its parameter
        // cannot disturb other threads using the shared prototype.
        Query<CardVo> query = stackCardsQuery.forCurrentThread();
        query.setParameter(0, stackId);
        // Runs the query now and loads all matching rows into a list, each entity built through
        // readEntity and attached with the session.
        return query.list();
    }

}
