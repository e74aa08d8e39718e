/*
 * Maps ProfileVo objects to the PROFILE_VO table, keyed by USER_ID, with ten further columns that
 * may all be NULL: name and work details, an avatar URL, and birth month, day and type fields. The
 * greenDAO base class calls bindValues to fill insert and update statements, readEntity and
 * readKey to rebuild objects from cursor rows, and updateKeyAfterInsert to store the SQLite row id
 * in userId. attachEntity passes this DAO's session to each attached entity.
 */
package kr.co.lantadex.data.db.dao.profile;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.entity.profile.ProfileVo;

/** 
 * DAO for table "PROFILE_VO".
*/
public class ProfileVoDao extends AbstractDao<ProfileVo, Long> {

    public static final String TABLENAME = "PROFILE_VO";

    /**
     * Properties of entity ProfileVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is userId at ordinal 0, so readKey, getKey and updateKeyAfterInsert all work on
         * userId; the other ten ordinals give the column positions that createTable, bindValues
         * and readEntity share.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "USER_ID");
        public final static Property FullName = new Property(1, String.class, "fullName", false, "FULL_NAME");
        public final static Property Company = new Property(2, String.class, "company", false, "COMPANY");
        public final static Property Department = new Property(3, String.class, "department", false, "DEPARTMENT");
        public final static Property Position = new Property(4, String.class, "position", false, "POSITION");
        public final static Property AvatarUrl = new Property(5, String.class, "avatarUrl", false, "AVATAR_URL");
        /**
         * Month and day are boxed Integer, so a missing value stays null rather than 0; they are
         * stored in INTEGER columns and read back with getInt.
         */
        public final static Property BirthMonth = new Property(6, Integer.class, "birthMonth", false, "BIRTH_MONTH");
        public final static Property BirthDay = new Property(7, Integer.class, "birthDay", false, "BIRTH_DAY");
        public final static Property BirthType = new Property(8, String.class, "birthType", false, "BIRTH_TYPE");
        public final static Property InfoBirthMonth = new Property(9, Integer.class, "infoBirthMonth", false, "INFO_BIRTH_MONTH");
        public final static Property InfoBirthDay = new Property(10, Integer.class, "infoBirthDay", false, "INFO_BIRTH_DAY");
    }

    /**
     * Set only by the two-argument constructor; attachEntity hands it to entities, and it stays
     * null with the one-argument constructor.
     */
    private DaoSession daoSession;

    public ProfileVoDao(DaoConfig config) {
        super(config);
    }
    
    public ProfileVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID INTEGER PRIMARY KEY makes the user id the SQLite row id: a profile inserted with
        // userId 42 is stored as row 42, while a null userId lets SQLite choose the id.
        db.execSQL("CREATE TABLE " + constraint + "\"PROFILE_VO\" (" + //
                "\"USER_ID\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"FULL_NAME\" TEXT," + // 1: fullName
                "\"COMPANY\" TEXT," + // 2: company
                "\"DEPARTMENT\" TEXT," + // 3: department
                "\"POSITION\" TEXT," + // 4: position
                "\"AVATAR_URL\" TEXT," + // 5: avatarUrl
                "\"BIRTH_MONTH\" INTEGER," + // 6: birthMonth
                "\"BIRTH_DAY\" INTEGER," + // 7: birthDay
                "\"BIRTH_TYPE\" TEXT," + // 8: birthType
                "\"INFO_BIRTH_MONTH\" INTEGER," + // 9: infoBirthMonth
                "\"INFO_BIRTH_DAY\" INTEGER);"); // 10: infoBirthDay
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROFILE_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ProfileVo entity) {
        // The statement is reused, and every field below is bound only when non-null, so clearing
        // first is what turns null fields into NULL instead of leftovers from the last entity.
        stmt.clearBindings();
 
        Long userId = entity.getUserId();
        if (userId != null) {
            // Parameter indexes are ordinal plus one, e.g. avatarUrl at ordinal 5 binds to index
            // 6; adding a column means shifting every later index here and in both readEntity
            // methods.
            stmt.bindLong(1, userId);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(2, fullName);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(3, company);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(4, department);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(5, position);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(6, avatarUrl);
        }
 
        Integer birthMonth = entity.getBirthMonth();
        if (birthMonth != null) {
            // The Integer unboxes and widens to long for bindLong, and readEntity narrows it back
            // with getInt.
            stmt.bindLong(7, birthMonth);
        }
 
        Integer birthDay = entity.getBirthDay();
        if (birthDay != null) {
            stmt.bindLong(8, birthDay);
        }
 
        String birthType = entity.getBirthType();
        if (birthType != null) {
            stmt.bindString(9, birthType);
        }
 
        Integer infoBirthMonth = entity.getInfoBirthMonth();
        if (infoBirthMonth != null) {
            stmt.bindLong(10, infoBirthMonth);
        }
 
        Integer infoBirthDay = entity.getInfoBirthDay();
        if (infoBirthDay != null) {
            stmt.bindLong(11, infoBirthDay);
        }
    }

    @Override
    protected void attachEntity(ProfileVo entity) {
        // The base class attaches the entity first; the entity then gets this DAO's session
        // through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset, inside a possibly wider
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProfileVo readEntity(Cursor cursor, int offset) {
        // Each of the eleven columns is checked with isNull first, so NULL cells become Java
        // nulls.
        ProfileVo entity = new ProfileVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fullName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // company
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // department
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // position
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatarUrl
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // birthMonth
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // birthDay
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // birthType
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // infoBirthMonth
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // infoBirthDay
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProfileVo entity, int offset) {
        // Overwrites every field of the given instance, the key included, in the same column order
        // as the constructor call above.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFullName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompany(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDepartment(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatarUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBirthMonth(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setBirthDay(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setBirthType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInfoBirthMonth(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setInfoBirthDay(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ProfileVo entity, long rowId) {
        // The row id is written into userId because it is the key column; when userId was already
        // set, SQLite used it as the row id, so the value comes back unchanged.
        entity.setUserId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProfileVo entity) {
        // A null entity, or one whose userId is null, gives a null key.
        if(entity != null) {
            return entity.getUserId();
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
