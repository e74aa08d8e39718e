package kr.co.lantadex.data.repository.base;

import kr.co.lantadex.data.repository.query.QueryBuilder;

/**
 * BaseRepository with Long ids, which buildIdQuery writes as a bare number.
 */
public abstract class LongKeyRepository<Domain, Value, Query extends QueryBuilder<Value>> extends BaseRepository<Domain, Value, Long, Query> {

}
