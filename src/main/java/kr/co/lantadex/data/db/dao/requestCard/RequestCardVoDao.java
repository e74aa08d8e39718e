/*
 * Maps RequestCardVo objects to rows of the REQUEST_CARD_VO table and back for the greenDAO
 * framework, which calls these overrides when it inserts, loads, refreshes and keys entities.
 * Apart from the id, every field is a nullable object, so each column except _id is nullable, and
 * a null field is left unbound and stored as NULL. The one Boolean field is stored as INTEGER 1 or
 * 0 and turned back into a Boolean on read. Unlike the other DAOs in this package, it hands its
 * session to each entity it attaches.
 */
package kr.co.lantadex.data.db.dao.requestCard;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.entity.RequestCardVo;

/** 
 * DAO for table "REQUEST_CARD_VO".
*/
public class RequestCardVoDao extends AbstractDao<RequestCardVo, Long> {

    public static final String TABLENAME = "REQUEST_CARD_VO";

    /**
     * Properties of entity RequestCardVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * SQLite has no boolean type, so this Boolean lives in an INTEGER column; see bindValues
         * and readEntity for the conversion.
         */
        public final static Property Master = new Property(1, Boolean.class, "master", false, "MASTER");
        public final static Property TrackingCode = new Property(2, String.class, "trackingCode", false, "TRACKING_CODE");
        public final static Property UploadState = new Property(3, String.class, "uploadState", false, "UPLOAD_STATE");
        public final static Property DeferMessage = new Property(4, String.class, "deferMessage", false, "DEFER_MESSAGE");
        public final static Property FrontOriginal = new Property(5, String.class, "frontOriginal", false, "FRONT_ORIGINAL");
        public final static Property FrontOrientation = new Property(6, String.class, "frontOrientation", false, "FRONT_ORIENTATION");
        public final static Property BackOriginal = new Property(7, String.class, "backOriginal", false, "BACK_ORIGINAL");
        public final static Property BackOrientation = new Property(8, String.class, "backOrientation", false, "BACK_ORIENTATION");
        public final static Property AvatarOriginal = new Property(9, String.class, "avatarOriginal", false, "AVATAR_ORIGINAL");
    }

    /**
     * Set only by the two-argument constructor and passed to entities in attachEntity.
     */
    private DaoSession daoSession;

    public RequestCardVoDao(DaoConfig config) {
        super(config);
    }
    
    public RequestCardVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column besides the key has a NOT NULL constraint, matching the all-object field types
        // that bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_CARD_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MASTER\" INTEGER," + // 1: master
                "\"TRACKING_CODE\" TEXT," + // 2: trackingCode
                "\"UPLOAD_STATE\" TEXT," + // 3: uploadState
                "\"DEFER_MESSAGE\" TEXT," + // 4: deferMessage
                "\"FRONT_ORIGINAL\" TEXT," + // 5: frontOriginal
                "\"FRONT_ORIENTATION\" TEXT," + // 6: frontOrientation
                "\"BACK_ORIGINAL\" TEXT," + // 7: backOriginal
                "\"BACK_ORIENTATION\" TEXT," + // 8: backOrientation
                "\"AVATAR_ORIGINAL\" TEXT);"); // 9: avatarOriginal
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_CARD_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RequestCardVo entity) {
        // Clearing first makes every column whose field is null go in as NULL, instead of keeping
        // a value bound for an earlier entity on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean master = entity.getMaster();
        if (master != null) {
            // True is stored as 1 and false as 0; a null Boolean is skipped and stored as NULL, so
            // the three states stay distinct.
            stmt.bindLong(2, master ? 1l: 0l);
        }
 
        String trackingCode = entity.getTrackingCode();
        if (trackingCode != null) {
            stmt.bindString(3, trackingCode);
        }
 
        String uploadState = entity.getUploadState();
        if (uploadState != null) {
            stmt.bindString(4, uploadState);
        }
 
        String deferMessage = entity.getDeferMessage();
        if (deferMessage != null) {
            stmt.bindString(5, deferMessage);
        }
 
        String frontOriginal = entity.getFrontOriginal();
        if (frontOriginal != null) {
            stmt.bindString(6, frontOriginal);
        }
 
        String frontOrientation = entity.getFrontOrientation();
        if (frontOrientation != null) {
            stmt.bindString(7, frontOrientation);
        }
 
        String backOriginal = entity.getBackOriginal();
        if (backOriginal != null) {
            stmt.bindString(8, backOriginal);
        }
 
        String backOrientation = entity.getBackOrientation();
        if (backOrientation != null) {
            stmt.bindString(9, backOrientation);
        }
 
        String avatarOriginal = entity.getAvatarOriginal();
        if (avatarOriginal != null) {
            stmt.bindString(10, avatarOriginal);
        }
    }

    @Override
    protected void attachEntity(RequestCardVo entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, it gets this DAO's session. The doc comment
        // on RequestCardImageVoDao._queryRequestCardVo_Images names that query as the resolver of
        // this entity's images relation.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the row's first column for this entity; NULL becomes a null Long, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RequestCardVo readEntity(Cursor cursor, int offset) {
        RequestCardVo entity = new RequestCardVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // master
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // trackingCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uploadState
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deferMessage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // frontOriginal
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // frontOrientation
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // backOriginal
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // backOrientation
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // avatarOriginal
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RequestCardVo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Refreshes an existing instance in place with the same column mapping and boolean rule as
        // the constructor-based readEntity, so both read paths must change together.
        entity.setMaster(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setTrackingCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUploadState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeferMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFrontOriginal(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFrontOrientation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBackOriginal(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBackOrientation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAvatarOriginal(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RequestCardVo entity, long rowId) {
        // Stores the rowid SQLite generated, so an entity inserted with a null id can later be
        // updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RequestCardVo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the framework write row data into an existing instance through the
        // three-argument readEntity.
        return true;
    }
    
}
