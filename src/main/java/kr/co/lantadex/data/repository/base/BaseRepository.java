/*
 * Generic greenDAO repository that converts between domain objects and stored value entities
 * through an EntityMapper. Reads query the DAO and materialize each value into a new domain
 * object. Writes dematerialize a domain object into a new value, then insert, update or replace
 * it. Id lookups build a raw condition on idColumn, which defaults to _id. init or
 * initWithIdColumn must run before any other method, because dao and mapper start out null.
 */
package kr.co.lantadex.data.repository.base;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.WhereCondition;

import java.util.Collection;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import kr.co.lantadex.data.repository.query.QuerySpec;
import kr.co.lantadex.data.repository.query.SortedSqlQuery;
import kr.co.lantadex.data.repository.mapper.EntityMapper;
import kr.co.lantadex.util.text.StringUtils;

public abstract class BaseRepository<Domain, Value, IdType, Query extends QuerySpec<Value>> {

    protected final String tag = getClass().getSimpleName();

    private EntityMapper<Domain, Value> mapper;
    private AbstractDao<Value, IdType> dao;

    private String idColumn = "_id";

    public abstract Domain newDomainObject();

    public abstract Value newValueObject();

    // ============================================================================================
    public List<Domain> findByQuery(Query query) {
        List<Value> values = findValueByQuery(query);
        List<Domain> domains = mapper.materializeList(values);
        return domains;
    }

    public List<Value> findValueByQuery(Query query) {
        QueryBuilder<Value> where = dao.queryBuilder();
        query.build(where);
        return where.list();
    }
    /**
     * Passes the query's raw text to queryRaw and maps every returned value, bypassing the
     * QueryBuilder path used by the Query overload.
     */
    public List<Domain> findByQuery(SortedSqlQuery query) {
        List<Value> values = dao.queryRaw(query.toRawQuery());
        List<Domain> domains = mapper.materializeList(values);
        return domains;
    }

    public int countByQuery(Query query) {
        QueryBuilder<Value> queryBuilder = dao.queryBuilder();
        query.build(queryBuilder);
        return (int) queryBuilder.count();
    }

    public int countByQuery(SortedSqlQuery query) {
        // Example: for table CARD with getSql() returning WHERE T.STATE = 1, the statement is
        // SELECT COUNT(*) FROM CARD T WHERE T.STATE = 1.
        String sql = "SELECT COUNT(*) FROM " + dao.getTablename() + " T " + query.getSql();
        Cursor cursor = null;
        try {
            cursor = dao.getDatabase().rawQuery(sql, null);
            // An empty cursor counts as zero, and the finally block closes the cursor on every
            // path.
            if (!cursor.moveToFirst()) {
                return 0;
            }

            return cursor.getInt(0);

        } finally {
            if (cursor != null) cursor.close();
        }
    }

    // ============================================================================================
    public Domain read(IdType id) {
        // Returns null both when no row has the id and when the lookup throws
        // IllegalStateException, which is only printed.
        try {
            Value value = readValue(id);
            if (value == null) {
                return null;
            }
            Domain domain = newDomainObject();
            mapper.materialize(value, domain);
            return domain;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Value readValue(IdType id) {
        return buildIdQuery(id).unique();
    }

    public boolean exists(IdType id) {
        long count = buildIdQuery(id).count();
        return (count > 0);
    }

    /**
     * Returns the value dao.insert gives back for the new entity.
     */
    public long insert(Domain domain) {
        Value moduleValue = newValueObject();
        mapper.dematerialize(domain, moduleValue);
        long result = dao.insert(moduleValue);
        return result;
    }

    public void update(Domain domain) {
        Value moduleValue = newValueObject();
        mapper.dematerialize(domain, moduleValue);
        dao.update(moduleValue);
    }

    public void save(Domain domain) {
        Value moduleValue = newValueObject();
        mapper.dematerialize(domain, moduleValue);
        // insertOrReplace writes the row whether or not the key already exists.
        dao.insertOrReplace(moduleValue);
    }

    public void saveValue(Collection<Value> values) {
        dao.insertOrReplaceInTx(values);

        // After the batch transaction, each value is detached from the DAO's identity scope, so
        // later reads load fresh objects instead of these instances.
        for (Value item : values) {
            dao.detach(item);
        }
    }

    public void delete(IdType id) {
        // Reading first makes a missing id a no-op and routes the delete through deleteValue,
        // which subclasses can override.
        Value value = readValue(id);
        if (value == null) {
            return;
        }

        deleteValue(value);
    }

    protected void deleteValue(Value value) {
        dao.delete(value);
    }

    public void delete(Collection<IdType> ids) {
        // The ids are bound as parameters of an IN list on idColumn. For example, [3, 7] gives
        // "T._id in (?,?)".
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        String where = "T." + idColumn + " in (" + marks + ")";

        final Collection<Value> values = dao.queryBuilder().where(new WhereCondition.StringCondition(where, ids.toArray())).list();
        // Deletes each matched value one at a time through deleteValue, unlike deleteValues, which
        // deletes in one transaction.
        for (Value value: values) {
            deleteValue(value);
        }
    }


    protected void deleteValues(List<Value> values) {
        // Deletes in one transaction without going through deleteValue, then detaches each value
        // from the identity scope.
        dao.deleteInTx(values);

        for (Value item : values) {
            dao.detach(item);
        }
    }

    public void deleteAll() {
        // Removes every row directly, also without calling deleteValue.
        dao.deleteAll();
    }

    // ============================================================================================
    protected void init(AbstractDao<Value, IdType> dao, EntityMapper<Domain, Value> mapper) {
        this.dao = dao;
        this.mapper = mapper;
    }

    /**
     * Initializes with a custom primary key column name used for id lookups.
     */
    protected void initWithIdColumn(AbstractDao<Value, IdType> dao, EntityMapper<Domain, Value> mapper, String idColumn) {
        this.dao = dao;
        this.mapper = mapper;
        this.idColumn = idColumn;
    }

    private QueryBuilder<Value> buildIdQuery(IdType id) {
        String sId;
        if (id instanceof String) {
            // escape single quotes so the id stays a string literal
            sId = "'" + ((String) id).replace("'", "''") + "'";
        } else {
            sId = "" + id;
        }

        // Example: the String O'Neil gives T._id='O''Neil', and the Long 42 gives T._id=42.
        String where = "T." + idColumn + "=" + sId;
        WhereCondition.StringCondition whereQuery = new WhereCondition.StringCondition(where);
        return dao.queryBuilder().where(whereQuery);
    }
}
