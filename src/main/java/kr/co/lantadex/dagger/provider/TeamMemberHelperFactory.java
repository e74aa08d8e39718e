/*
 * Supplies a TeamMemberHelper by passing a TeamMemberService and a TeamMemberMaterializer, each
 * taken from its own provider, to SharebookTeamHelperModule.provideTeamMemberHelper. get fetches
 * both on every call.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.materializer.team.TeamMemberMaterializer;
import kr.co.lantadex.data.retrofit.guidemail.TeamMemberService;

public final class TeamMemberHelperFactory implements Factory<TeamMemberHelper> {
    private final SharebookTeamHelperModule module;

    private final Provider<TeamMemberService> provider;

    /**
     * Despite its name, this provider supplies the TeamMemberMaterializer, the second argument to
     * the module.
     */
    private final Provider<TeamMemberMaterializer> userProvider;

    public TeamMemberHelperFactory(SharebookTeamHelperModule module,
                                   Provider<TeamMemberService> provider, Provider<TeamMemberMaterializer> userProvider) {
        this.module = module;
        this.provider = provider;
        this.userProvider = userProvider;
    }

    /**
     * The service is fetched before the materializer; if the first provider throws, the second is
     * not asked.
     */
    @Override
    public TeamMemberHelper get() {
        return provideTeamMemberHelper(module, provider.get(), userProvider.get());
    }

    public static TeamMemberHelperFactory create(SharebookTeamHelperModule module,
                                                 Provider<TeamMemberService> provider, Provider<TeamMemberMaterializer> userProvider) {
        return new TeamMemberHelperFactory(module, provider, userProvider);
    }

    /**
     * Passes the service first, then the materializer; a null result throws a
     * NullPointerException.
     */
    public static TeamMemberHelper provideTeamMemberHelper(SharebookTeamHelperModule instance,
                                                           TeamMemberService provider, TeamMemberMaterializer userProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideTeamMemberHelper(provider, userProvider));
    }
}
