/*
 * Supplies an InviteHelper built from a TeamLinkService: get fetches the service and calls
 * SharebookTeamHelperModule.provideTeamLinkHelper, returning the InviteHelper that method makes.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.guidemail.InviteHelper;
import kr.co.lantadex.data.retrofit.guidemail.TeamLinkService;

public final class TeamLinkHelperFactory implements Factory<InviteHelper> {
    private final SharebookTeamHelperModule module;

    private final Provider<TeamLinkService> provider;

    public TeamLinkHelperFactory(SharebookTeamHelperModule module,
                                 Provider<TeamLinkService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Nothing here caches the service or the helper; every call repeats both steps.
     */
    @Override
    public InviteHelper get() {
        return provideTeamLinkHelper(module, provider.get());
    }

    public static TeamLinkHelperFactory create(SharebookTeamHelperModule module,
                                               Provider<TeamLinkService> provider) {
        return new TeamLinkHelperFactory(module, provider);
    }

    /**
     * A null InviteHelper from the module fails with a NullPointerException instead of being
     * returned.
     */
    public static InviteHelper provideTeamLinkHelper(SharebookTeamHelperModule instance,
                                                     TeamLinkService provider) {
        return Preconditions.checkNotNullFromProvides(instance.provideTeamLinkHelper(provider));
    }
}
