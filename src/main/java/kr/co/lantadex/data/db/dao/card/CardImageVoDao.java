/*
 * Maps CardImageVo objects to rows of the CARD_IMAGE_VO table through greenDAO's AbstractDao. Four
 * things follow the same order, id through cardId: the Properties ordinals, the column order in
 * createTable, the 1-based bind positions in bindValues, and the cursor offsets in both readEntity
 * methods. A change to one must be matched in the others. Inserts write the new row id back into
 * the entity, and _queryCardVo_Images reads all images of one card through a query that is built
 * once and copied per thread.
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

import java.util.List;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.card.CardImageVo;

/** 
 * DAO for table "CARD_IMAGE_VO".
*/
public class CardImageVoDao extends AbstractDao<CardImageVo, Long> {

    public static final String TABLENAME = "CARD_IMAGE_VO";

    /**
     * Properties of entity CardImageVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used by readEntity and createTable. Id is the
         * primary key and maps to the _id column rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Category = new Property(1, String.class, "category", false, "CATEGORY");
        public final static Property Original = new Property(2, String.class, "original", false, "ORIGINAL");
        public final static Property Preview = new Property(3, String.class, "preview", false, "PREVIEW");
        public final static Property Square = new Property(4, String.class, "square", false, "SQUARE");
        public final static Property CardId = new Property(5, long.class, "cardId", false, "CARD_ID");
    }

    private DaoSession daoSession;

    /**
     * Built lazily on the first _queryCardVo_Images call and then reused for every card id.
     */
    private Query<CardImageVo> cardImagesQuery;

    public CardImageVoDao(DaoConfig config) {
        super(config);
    }
    
    public CardImageVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so an insert with a null id gets a
        // fresh rowid from SQLite. CARD_ID is NOT NULL to match the primitive cardId field.
        db.execSQL("CREATE TABLE " + constraint + "\"CARD_IMAGE_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATEGORY\" TEXT," + // 1: category
                "\"ORIGINAL\" TEXT," + // 2: original
                "\"PREVIEW\" TEXT," + // 3: preview
                "\"SQUARE\" TEXT," + // 4: square
                "\"CARD_ID\" INTEGER NOT NULL );"); // 5: cardId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD_IMAGE_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CardImageVo entity) {
        // Clearing first matters because the statement is reused. A null field below is skipped
        // rather than bound, and it must read as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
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
 
        String preview = entity.getPreview();
        if (preview != null) {
            stmt.bindString(4, preview);
        }
 
        String square = entity.getSquare();
        if (square != null) {
            stmt.bindString(5, square);
        }
 
        // cardId is primitive, so it is always bound. An image built without a card id is stored
        // with CARD_ID 0.
        stmt.bindLong(6, entity.getCardId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CardImageVo readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. With offset 0 the
        // columns read are 0 to 5; with offset 6 they would be 6 to 11, as when another entity's
        // columns come first.
        CardImageVo entity = new CardImageVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // original
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // preview
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // square
            cursor.getLong(offset + 5) // cardId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CardImageVo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOriginal(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPreview(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSquare(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCardId(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CardImageVo entity, long rowId) {
        // Copies the SQLite rowid into the entity, so a later update or delete of the same object
        // finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CardImageVo entity) {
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
        return true;
    }
    
    /** Internal query to resolve the "images" to-many relationship of CardVo. */
    public List<CardImageVo> _queryCardVo_Images(long cardId) {
        synchronized (this) {
            if (cardImagesQuery == null) {
                QueryBuilder<CardImageVo> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, and the real card id is set on each call
                // below.
                queryBuilder.where(Properties.CardId.eq(null));
                cardImagesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter here cannot
        // change a query another thread is running. The result is an empty list when the card has
        // no images.
        Query<CardImageVo> query = cardImagesQuery.forCurrentThread();
        query.setParameter(0, cardId);
        return query.list();
    }

}
