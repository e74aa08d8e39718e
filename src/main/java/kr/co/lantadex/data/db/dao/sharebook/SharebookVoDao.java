/*
 * Maps CardStack objects to rows of the SHAREBOOK_VO table and back for the greenDAO framework,
 * which calls these overrides when it inserts, loads, refreshes and keys entities. Integer counts
 * are stored as INTEGER, dates as INTEGER epoch milliseconds, and the team id as a required
 * INTEGER. An index on TEAM_ID backs a cached, parameterised query that lists the rows for one
 * team id. The Properties ordinals, SQL column order, 1-based bind positions and cursor offsets
 * must all stay in step.
 */
package kr.co.lantadex.data.db.dao.sharebook;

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
import kr.co.lantadex.data.db.cardstack.CardStack;

/** 
 * DAO for table "SHAREBOOK_VO".
*/
public class SharebookVoDao extends AbstractDao<CardStack, Long> {

    public static final String TABLENAME = "SHAREBOOK_VO";

    /**
     * Properties of entity CardStack.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * The four count fields are nullable Integer, so an unknown count is stored as NULL rather
         * than 0.
         */
        public final static Property StackCount = new Property(2, Integer.class, "stackCount", false, "STACK_COUNT");
        public final static Property MaxStackCount = new Property(3, Integer.class, "maxStackCount", false, "MAX_STACK_COUNT");
        public final static Property MemberCount = new Property(4, Integer.class, "memberCount", false, "MEMBER_COUNT");
        public final static Property ThisMonthStackCount = new Property(5, Integer.class, "thisMonthStackCount", false, "THIS_MONTH_STACK_COUNT");
        public final static Property Category = new Property(6, String.class, "category", false, "CATEGORY");
        /**
         * Dates have no SQLite type here; bindValues stores milliseconds since the epoch and
         * readEntity rebuilds the Date from them.
         */
        public final static Property CreatedAt = new Property(7, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(8, Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * Primitive long, so the column is NOT NULL and is written and read with no null check.
         */
        public final static Property TeamId = new Property(9, long.class, "teamId", false, "TEAM_ID");
    }

    private DaoSession daoSession;

    /**
     * Cached after first use by _queryTeamVo_Books and shared by all callers through per-thread
     * copies.
     */
    private Query<CardStack> teamBooksQuery;

    public SharebookVoDao(DaoConfig config) {
        super(config);
    }
    
    public SharebookVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The TEAM_ID index is created with the same IF NOT EXISTS choice as the table, so a
        // repeated call with ifNotExists true does not fail on either statement.
        db.execSQL("CREATE TABLE " + constraint + "\"SHAREBOOK_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"STACK_COUNT\" INTEGER," + // 2: stackCount
                "\"MAX_STACK_COUNT\" INTEGER," + // 3: maxStackCount
                "\"MEMBER_COUNT\" INTEGER," + // 4: memberCount
                "\"THIS_MONTH_STACK_COUNT\" INTEGER," + // 5: thisMonthStackCount
                "\"CATEGORY\" TEXT," + // 6: category
                "\"CREATED_AT\" INTEGER," + // 7: createdAt
                "\"UPDATED_AT\" INTEGER," + // 8: updatedAt
                "\"TEAM_ID\" INTEGER NOT NULL );"); // 9: teamId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SHAREBOOK_VO_TEAM_ID ON SHAREBOOK_VO" +
                " (\"TEAM_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // SQLite removes the TEAM_ID index together with the table, so no separate DROP INDEX is
        // issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHAREBOOK_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CardStack entity) {
        // Needed because the statement is reused; a null field on this entity must not inherit the
        // value bound for the previous one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer stackCount = entity.getStackCount();
        if (stackCount != null) {
            // Integer values widen to long for binding, so every int fits without loss.
            stmt.bindLong(3, stackCount);
        }
 
        Integer maxStackCount = entity.getMaxStackCount();
        if (maxStackCount != null) {
            stmt.bindLong(4, maxStackCount);
        }
 
        Integer memberCount = entity.getMemberCount();
        if (memberCount != null) {
            stmt.bindLong(5, memberCount);
        }
 
        Integer thisMonthStackCount = entity.getThisMonthStackCount();
        if (thisMonthStackCount != null) {
            stmt.bindLong(6, thisMonthStackCount);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(7, category);
        }
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Stored as epoch milliseconds; a Date whose getTime() is 1500 is written as 1500.
            stmt.bindLong(8, createdAt.getTime());
        }
 
        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(9, updatedAt.getTime());
        }
 
        // Bound unconditionally because the primitive getter has no null case.
        stmt.bindLong(10, entity.getTeamId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CardStack readEntity(Cursor cursor, int offset) {
        // Reads the row starting at offset; with offset 2, id comes from column 2 and teamId from
        // column 11.
        CardStack entity = new CardStack( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // stackCount
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // maxStackCount
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // memberCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // thisMonthStackCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // category
            cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // createdAt
            cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)), // updatedAt
            cursor.getLong(offset + 9) // teamId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CardStack entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStackCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMaxStackCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMemberCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setThisMonthStackCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCategory(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreatedAt(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setUpdatedAt(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
        // No isNull check because the column is NOT NULL.
        entity.setTeamId(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CardStack entity, long rowId) {
        // Writes the generated rowid into the entity, which matters when it was inserted with a
        // null id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CardStack entity) {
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
    
    /** Internal query to resolve the "books" to-many relationship of TeamVo. */
    public List<CardStack> _queryTeamVo_Books(long teamId) {
        // Only the lazy build is locked; the query is fetched and run outside the lock.
        synchronized (this) {
            if (teamBooksQuery == null) {
                QueryBuilder<CardStack> queryBuilder = queryBuilder();
                // Null is a placeholder for parameter 0, replaced by the team id on every call.
                queryBuilder.where(Properties.TeamId.eq(null));
                teamBooksQuery = queryBuilder.build();
            }
        }
        // Gives this thread its own query instance so the parameter set next cannot clash with
        // another thread using the cached query.
        Query<CardStack> query = teamBooksQuery.forCurrentThread();
        query.setParameter(0, teamId);
        // Returns every row whose TEAM_ID equals teamId, an empty list if none match.
        return query.list();
    }

}
