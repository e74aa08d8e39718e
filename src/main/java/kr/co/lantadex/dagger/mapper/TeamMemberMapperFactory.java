/*
 * Supplies a TeamMemberMaterializer by handing a TeamUserMapper, pulled from its provider, to
 * MapperModule.provideTeamMemberMapper. get() resolves the TeamUserMapper first and then calls the
 * static provideTeamMemberMapper, where Dagger's Preconditions turns a null module result into a
 * NullPointerException. The static create and provideTeamMemberMapper methods let callers build
 * the factory, or obtain an instance, without holding a factory object.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.TeamUserMapper;
import kr.co.lantadex.data.materializer.team.TeamMemberMaterializer;

public final class TeamMemberMapperFactory
        implements Factory<TeamMemberMaterializer> {
    private final MapperModule module;

    private final Provider<TeamUserMapper> teamUserMapperProvider;

    public TeamMemberMapperFactory(
            MapperModule module,
            Provider<TeamUserMapper> teamUserMapperProvider) {
        this.module = module;
        this.teamUserMapperProvider = teamUserMapperProvider;
    }

    @Override
    public TeamMemberMaterializer get() {
        return provideTeamMemberMapper(module, teamUserMapperProvider.get());
    }

    public static TeamMemberMapperFactory create(MapperModule module,
            Provider<TeamUserMapper> teamUserMapperProvider) {
        return new TeamMemberMapperFactory(module, teamUserMapperProvider);
    }

    public static TeamMemberMaterializer provideTeamMemberMapper(
            MapperModule instance, TeamUserMapper teamUserMapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideTeamMemberMapper(teamUserMapper));
    }
}
