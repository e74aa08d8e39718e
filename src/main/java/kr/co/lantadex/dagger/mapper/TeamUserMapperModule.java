/*
 * Builds a TeamUserMapper from a StackMaterializer and a TelephoneMapper, constructing a new
 * instance on every call with nothing cached.
 */
package kr.co.lantadex.dagger.mapper;

import kr.co.lantadex.data.mapper.TeamUserMapper;
import kr.co.lantadex.data.mapper.telephone.TelephoneMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;

public class TeamUserMapperModule {
    public TeamUserMapper provideTeamUserMapper(StackMaterializer stackMapper, TelephoneMapper telephoneMapper) {
        return new TeamUserMapper(stackMapper, telephoneMapper);
    }

}
