/*
 * Builds a SearchLogMapper around the given NameMapper, constructing a new instance on every call.
 */
package kr.co.lantadex.dagger.mapper;

import kr.co.lantadex.data.mapper.telephone.NameMapper;
import kr.co.lantadex.data.mapper.searchlog.SearchLogMapper;

public class HelperMapperModule {

    public SearchLogMapper provideSearchLogMapper(NameMapper nameMapper) {
        return new SearchLogMapper(nameMapper);
    }

}
