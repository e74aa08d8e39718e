/*
 * Supplies a TeamHelper: get fetches a TeamService and passes it to
 * SharebookTeamHelperModule.provideTeamHelper, returning whatever that method builds.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.data.retrofit.guidemail.TeamService;

public final class TeamHelperFactory implements Factory<TeamHelper> {
    private final SharebookTeamHelperModule module;

    private final Provider<TeamService> provider;

    public TeamHelperFactory(SharebookTeamHelperModule module,
                             Provider<TeamService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * No result is kept between calls; each call goes back to the provider and the module.
     */
    @Override
    public TeamHelper get() {
        return provideTeamHelper(module, provider.get());
    }

    public static TeamHelperFactory create(SharebookTeamHelperModule module,
                                           Provider<TeamService> provider) {
        return new TeamHelperFactory(module, provider);
    }

    /**
     * Rejects a null TeamHelper from the module with a NullPointerException.
     */
    public static TeamHelper provideTeamHelper(SharebookTeamHelperModule instance,
                                               TeamService provider) {
        return Preconditions.checkNotNullFromProvides(instance.provideTeamHelper(provider));
    }
}
