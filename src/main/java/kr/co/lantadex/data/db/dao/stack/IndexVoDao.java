/*
 * Maps SearchIndex objects to rows of the INDEX_VO table and back for the greenDAO framework,
 * which calls these overrides when it inserts, loads, refreshes and keys entities. Each row links
 * a stack id and a card id to a field name and three keyword strings, the last two named as
 * space-free and Hangul-initial forms of the keyword. Every column other than _id is nullable, and
 * a null field is left unbound on write and returned as null on read. No SQL index is created on
 * any column.
 */
package kr.co.lantadex.data.db.dao.stack;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.entity.stack.SearchIndex;

/** 
 * DAO for table "INDEX_VO".
*/
public class IndexVoDao extends AbstractDao<SearchIndex, Long> {

    public static final String TABLENAME = "INDEX_VO";

    /**
     * Properties of entity SearchIndex.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Both ids are nullable Long, so a row may lack either link, and neither column is NOT
         * NULL.
         */
        public final static Property StackId = new Property(1, Long.class, "stackId", false, "STACK_ID");
        public final static Property CardId = new Property(2, Long.class, "cardId", false, "CARD_ID");
        public final static Property Field = new Property(3, String.class, "field", false, "FIELD");
        public final static Property Keyword = new Property(4, String.class, "keyword", false, "KEYWORD");
        /**
         * Plain text columns; bindValues and readEntity store and return each string unchanged.
         */
        public final static Property KeywordNoSpace = new Property(5, String.class, "keywordNoSpace", false, "KEYWORD_NO_SPACE");
        public final static Property KeywordHangulInitial = new Property(6, String.class, "keywordHangulInitial", false, "KEYWORD_HANGUL_INITIAL");
    }

    private DaoSession daoSession;

    public IndexVoDao(DaoConfig config) {
        super(config);
    }
    
    public IndexVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is an alias of the SQLite rowid, so an insert with a null id gets a generated
        // key.
        db.execSQL("CREATE TABLE " + constraint + "\"INDEX_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STACK_ID\" INTEGER," + // 1: stackId
                "\"CARD_ID\" INTEGER," + // 2: cardId
                "\"FIELD\" TEXT," + // 3: field
                "\"KEYWORD\" TEXT," + // 4: keyword
                "\"KEYWORD_NO_SPACE\" TEXT," + // 5: keywordNoSpace
                "\"KEYWORD_HANGUL_INITIAL\" TEXT);"); // 6: keywordHangulInitial
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INDEX_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchIndex entity) {
        // Required because the statement is reused; a null field must bind as NULL, not as the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null so SQLite assigns the key, which updateKeyAfterInsert then
            // copies back.
            stmt.bindLong(1, id);
        }
 
        Long stackId = entity.getStackId();
        if (stackId != null) {
            stmt.bindLong(2, stackId);
        }
 
        Long cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindLong(3, cardId);
        }
 
        String field = entity.getField();
        if (field != null) {
            stmt.bindString(4, field);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(5, keyword);
        }
 
        String keywordNoSpace = entity.getKeywordNoSpace();
        if (keywordNoSpace != null) {
            stmt.bindString(6, keywordNoSpace);
        }
 
        String keywordHangulInitial = entity.getKeywordHangulInitial();
        if (keywordHangulInitial != null) {
            stmt.bindString(7, keywordHangulInitial);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchIndex readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset; with offset 3, id comes from column 3 and
        // keywordHangulInitial from column 9.
        SearchIndex entity = new SearchIndex( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // stackId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // cardId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // field
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // keyword
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // keywordNoSpace
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // keywordHangulInitial
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchIndex entity, int offset) {
        // Same column mapping as the constructor-based read, but it overwrites an existing
        // instance; the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStackId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCardId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setField(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKeyword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKeywordNoSpace(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setKeywordHangulInitial(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SearchIndex entity, long rowId) {
        // Stores the rowid SQLite generated, so an entity inserted with a null id holds its key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchIndex entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True allows the framework to refresh an existing SearchIndex through the three-argument
        // readEntity.
        return true;
    }
    
}
