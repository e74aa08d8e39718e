/*
 * Sets the TeamHelper of a TeamUsageFragment from one provider. The provider is stored by the
 * constructor or by create, and injectMembers takes a value from it on each call.
 */
package kr.co.lantadex.ui.teams.team.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.guidemail.TeamHelper;

public final class TeamUsageFragmentMembersInjector implements MembersInjector<TeamUsageFragment> {
    private final Provider<TeamHelper> helperProvider;

    public TeamUsageFragmentMembersInjector(Provider<TeamHelper> helperProvider) {
        super();
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<TeamUsageFragment> create(Provider<TeamHelper> helperProvider) {
        return new TeamUsageFragmentMembersInjector(helperProvider);
    }

    @Override
    public void injectMembers(TeamUsageFragment instance) {
        injectTeamHelper(instance, helperProvider.get());
    }

    /**
     * The TeamHelper is stored in the fragment's field named usageHelper. This is static so it can
     * be called without an injector.
     */
    public static void injectTeamHelper(TeamUsageFragment instance, TeamHelper teamHelper) {
        instance.usageHelper = teamHelper;
    }
}
