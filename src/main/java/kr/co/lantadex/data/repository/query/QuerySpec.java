/*
 * Contract for objects that add their conditions and ordering to a greenDAO QueryBuilder.
 */
package kr.co.lantadex.data.repository.query;

import de.greenrobot.dao.query.QueryBuilder;

public interface QuerySpec<V> {
    void build(QueryBuilder<V> q);
}
