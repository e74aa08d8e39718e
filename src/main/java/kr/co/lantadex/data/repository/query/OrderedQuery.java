/*
 * Holds an optional raw ORDER BY fragment and an optional SortCollection, and adds both to a
 * greenDAO QueryBuilder when built. Subclasses call this build first and then add their own
 * conditions.
 */
package kr.co.lantadex.data.repository.query;

import de.greenrobot.dao.query.QueryBuilder;

import kr.co.lantadex.data.repository.sort.SortCollection;

public class OrderedQuery<Value, IdType> implements QuerySpec<Value> {
    private String rawSort;
    private SortCollection sort;

    public OrderedQuery<Value,IdType> setRawSort(String rawSort) {
        this.rawSort = rawSort;
        return this;
    }

    public OrderedQuery<Value,IdType> setSort(SortCollection sort) {
        this.sort = sort;
        return this;
    }

    @Override
    public void build(QueryBuilder<Value> query) {
        // The raw order is added before the sort collection, so its terms come first in the
        // resulting ORDER BY.
        applyRawOrder(query);
        applySort(query);
    }

    private void applyRawOrder(QueryBuilder<Value> query) {
        if (this.rawSort == null) {
            return;
        }

        query.orderRaw(this.rawSort);
    }

    private void applySort(QueryBuilder<Value> query) {
        if (this.sort == null) {
            return;
        }

        this.sort.build(query);
    }
}
