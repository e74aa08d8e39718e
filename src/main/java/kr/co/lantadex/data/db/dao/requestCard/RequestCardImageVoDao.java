/*
 * Maps RequestCardImageVo objects to rows of the REQUEST_CARD_IMAGE_VO table and back for the
 * greenDAO framework, which calls these overrides when it inserts, loads, refreshes and keys
 * entities. Each entity field has one column, and the Properties ordinals, the SQL column order,
 * the 1-based bind positions and the cursor offsets must all line up. A single parameterised
 * query, built once and cached, returns every image row that carries a given request-card id. A
 * caller gets that list by passing the id to the relationship query method.
 */
package kr.co.lantadex.data.db.dao.requestCard;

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
import kr.co.lantadex.data.db.entity.RequestCardImageVo;

/** 
 * DAO for table "REQUEST_CARD_IMAGE_VO".
*/
public class RequestCardImageVoDao extends AbstractDao<RequestCardImageVo, Long> {

    public static final String TABLENAME = "REQUEST_CARD_IMAGE_VO";

    /**
     * Properties of entity RequestCardImageVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is that column's position in the CREATE TABLE statement and its offset from
         * the start of a row in readEntity; the statement bind index is always one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Category = new Property(1, String.class, "category", false, "CATEGORY");
        public final static Property Original = new Property(2, String.class, "original", false, "ORIGINAL");
        /**
         * Declared with primitive long, unlike the other columns, so the column is NOT NULL and
         * both bindValues and readEntity handle it with no null check.
         */
        public final static Property RequestCardId = new Property(3, long.class, "requestCardId", false, "REQUEST_CARD_ID");
    }

    private DaoSession daoSession;

    /**
     * Built lazily on the first relationship lookup and then reused, so the SQL is compiled once
     * per DAO instance.
     */
    private Query<RequestCardImageVo> requestCardImagesQuery;

    public RequestCardImageVoDao(DaoConfig config) {
        super(config);
    }
    
    public RequestCardImageVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, SQLite treats it as the rowid, so an insert
        // that leaves it NULL gets a fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_CARD_IMAGE_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATEGORY\" TEXT," + // 1: category
                "\"ORIGINAL\" TEXT," + // 2: original
                "\"REQUEST_CARD_ID\" INTEGER NOT NULL );"); // 3: requestCardId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_CARD_IMAGE_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RequestCardImageVo entity) {
        // The statement is reused across inserts, so without clearing, a null field would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, and the SQLite rowid rule then assigns the key on insert.
            stmt.bindLong(1, id);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }
 
        String original = entity.getOriginal();
        if (original != null) {
            stmt.bindString(3, original);
        }
 
        // Always bound because the primitive getter cannot return null, which keeps the NOT NULL
        // column satisfied.
        stmt.bindLong(4, entity.getRequestCardId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RequestCardImageVo readEntity(Cursor cursor, int offset) {
        // Offset lets one cursor row hold more than this entity; with offset 4, id is read from
        // column 4 and requestCardId from column 7.
        RequestCardImageVo entity = new RequestCardImageVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // original
            cursor.getLong(offset + 3) // requestCardId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RequestCardImageVo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOriginal(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRequestCardId(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RequestCardImageVo entity, long rowId) {
        // Copies the rowid SQLite assigned back into the entity, so an entity inserted with a null
        // id holds its real key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RequestCardImageVo entity) {
        // A null entity yields a null key rather than an exception.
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
    
    /** Internal query to resolve the "images" to-many relationship of RequestCardVo. */
    public List<RequestCardImageVo> _queryRequestCardVo_Images(long requestCardId) {
        // The lock covers only the lazy build, so two threads cannot both create and assign the
        // cached query.
        synchronized (this) {
            if (requestCardImagesQuery == null) {
                QueryBuilder<RequestCardImageVo> queryBuilder = queryBuilder();
                // The null is a placeholder that becomes parameter 0; the real id is set on each
                // call.
                queryBuilder.where(Properties.RequestCardId.eq(null));
                requestCardImagesQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the shared query, so setting the parameter here does
        // not disturb a concurrent caller.
        Query<RequestCardImageVo> query = requestCardImagesQuery.forCurrentThread();
        query.setParameter(0, requestCardId);
        return query.list();
    }

}
