/*
 * Wraps a fixed SQL string and appends an ORDER BY clause to it. The clause is built from a raw
 * sort fragment and a SortCollection, which the caller sets directly or derives from a
 * StackSearchModel. toRawQuery produces the final SQL text.
 */
package kr.co.lantadex.data.repository.query;

import kr.co.lantadex.common.sort.NameAscComparator;
import kr.co.lantadex.data.db.dao.stack.StackVoDao;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.repository.sort.SortCollection;
import kr.co.lantadex.data.repository.sort.StackSort;
import kr.co.lantadex.util.text.StringUtils;

public class SortedSqlQuery {
    private final String sql;
    private String rawSort;
    private SortCollection sort;

    public SortedSqlQuery setRawSort(String rawSort) {
        this.rawSort = rawSort;
        return this;
    }

    public SortedSqlQuery setSort(SortCollection sort) {
        this.sort = sort;
        return this;
    }

    /**
     * The sort type must not be null, because a switch on a null String throws
     * NullPointerException. The StackSort is always set, but only the five listed types also set a
     * localized raw order, on the column prefixed with tableAlias. Any other type leaves rawSort
     * unchanged.
     */
    public SortedSqlQuery setSearchModel(StackSearchModel searchModel, String tableAlias) {
        final String selectedSortFilter = searchModel.getSortType();

        StackSort stackSort = StackSort.getStackSort(selectedSortFilter);
        stackSort.setTableAlias(tableAlias);
        setSort(stackSort);

        switch (selectedSortFilter) {
            case "first_name":
                setRawSort(NameAscComparator.getLocalizedOrderQuery(tableAlias + "." + StackVoDao.Properties.FullName.columnName));
                break;
            case "company":
                setRawSort(NameAscComparator.getLocalizedOrderQuery(tableAlias + "." + StackVoDao.Properties.Company.columnName));
                break;
            case "live":
                setRawSort(NameAscComparator.getLocalizedOrderQuery(tableAlias + "." + StackVoDao.Properties.Live.columnName));
                break;
            case "read_latest":
                setRawSort(NameAscComparator.getLocalizedOrderQuery(tableAlias + "." + StackVoDao.Properties.ReadAt.columnName));
                break;
            case "main_card_created_at":
                setRawSort(NameAscComparator.getLocalizedOrderQuery(tableAlias + "." + StackVoDao.Properties.RequestedAt.columnName));
                break;
        }

        return this;
    }

    public SortedSqlQuery(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }

    /**
     * The raw sort comes before the sort collection's terms. For example, sql "SELECT * FROM S"
     * with rawSort "a" and a sort that yields "b" gives "SELECT * FROM S ORDER BY a,b". If neither
     * one yields text, sql is returned unchanged.
     */
    public String toRawQuery() {
        boolean hasRawSort = !StringUtils.isEmpty(this.rawSort);
        boolean hasSort = this.sort != null;

        String query = "";
        if (hasRawSort && hasSort) {
            query += this.rawSort + "," + this.sort.toRawQuery();
        } else if (hasRawSort) {
            query += this.rawSort;
        } else if (hasSort) {
            query += this.sort.toRawQuery();
        }

        if (StringUtils.isEmpty(query)) {
            return sql;
        }

        return sql + " ORDER BY " + query;
    }
}
