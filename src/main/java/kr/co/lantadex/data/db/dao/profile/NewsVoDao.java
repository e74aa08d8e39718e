/*
 * Maps NewsVo objects to the NEWS_VO table: title, description and category text, created and
 * updated timestamps stored as epoch milliseconds, and a required USER_ID. The greenDAO base class
 * calls bindValues for inserts and updates, readEntity and readKey to rebuild objects from cursor
 * rows, and updateKeyAfterInsert to put the new row id into the entity. _queryProfileVo_News
 * returns every row for one userId through a query that is built once under a lock and then copied
 * per thread.
 */
package kr.co.lantadex.data.db.dao.profile;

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
import kr.co.lantadex.data.db.entity.profile.NewsVo;

/** 
 * DAO for table "NEWS_VO".
*/
public class NewsVoDao extends AbstractDao<NewsVo, Long> {

    public static final String TABLENAME = "NEWS_VO";

    /**
     * Properties of entity NewsVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are column positions; createTable, bindValues (at ordinal plus one) and
         * readEntity must keep this same order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Category = new Property(3, String.class, "category", false, "CATEGORY");
        public final static Property CreatedAt = new Property(4, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(5, Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * Declared as primitive long, so it maps to the NOT NULL USER_ID column and has no null
         * case.
         */
        public final static Property UserId = new Property(6, long.class, "userId", false, "USER_ID");
    }

    private DaoSession daoSession;

    /**
     * Null until _queryProfileVo_News first builds it, then reused for the DAO's lifetime.
     */
    private Query<NewsVo> profileNewsQuery;

    public NewsVoDao(DaoConfig config) {
        super(config);
    }
    
    public NewsVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the key, USER_ID is the only NOT NULL column; bindValues binds it on every
        // call, so inserts always supply it.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"CATEGORY\" TEXT," + // 3: category
                "\"CREATED_AT\" INTEGER," + // 4: createdAt
                "\"UPDATED_AT\" INTEGER," + // 5: updatedAt
                "\"USER_ID\" INTEGER NOT NULL );"); // 6: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NewsVo entity) {
        // Clearing is needed because the nullable fields below are bound only when set; otherwise
        // a null title or date would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(4, category);
        }
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Stored as epoch milliseconds, e.g. a Date two seconds past the epoch is written as
            // 2000 and read back by new Date(2000).
            stmt.bindLong(5, createdAt.getTime());
        }
 
        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(6, updatedAt.getTime());
        }
 
        // Bound with no null check, since the property is a primitive long.
        stmt.bindLong(7, entity.getUserId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, letting the same code read
        // from a wider joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewsVo readEntity(Cursor cursor, int offset) {
        // Only userId is read without an isNull check, matching its NOT NULL column; every other
        // column becomes null when the cell is NULL.
        NewsVo entity = new NewsVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // createdAt
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // updatedAt
            cursor.getLong(offset + 6) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsVo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatedAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setUpdatedAt(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setUserId(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NewsVo entity, long rowId) {
        // If SQLite assigned row id 8 to an entity inserted with a null id, the entity's id
        // becomes 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NewsVo entity) {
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
    
    /** Internal query to resolve the "news" to-many relationship of ProfileVo. */
    public List<NewsVo> _queryProfileVo_News(long userId) {
        // The lock covers only the lazy build, so concurrent first calls cannot each build and
        // assign the query; eq(null) leaves parameter index 0 to be filled per call.
        synchronized (this) {
            if (profileNewsQuery == null) {
                QueryBuilder<NewsVo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.UserId.eq(null));
                profileNewsQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own copy, so setting the parameter cannot disturb another
        // thread; for userId 3 the result holds every NEWS_VO row with USER_ID = 3, or is empty.
        Query<NewsVo> query = profileNewsQuery.forCurrentThread();
        query.setParameter(0, userId);
        return query.list();
    }

}
