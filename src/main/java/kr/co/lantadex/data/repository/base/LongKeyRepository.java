/*
 * Fixes the repository's id type to Long and adds nothing else.
 */
package kr.co.lantadex.data.repository.base;

import kr.co.lantadex.data.repository.query.QuerySpec;

public abstract class LongKeyRepository<Domain, Value, Query extends QuerySpec<Value>> extends BaseRepository<Domain, Value, Long, Query> {

}
