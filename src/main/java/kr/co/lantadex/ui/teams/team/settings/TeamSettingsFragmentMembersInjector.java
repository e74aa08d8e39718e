/*
 * Fills three fields of a TeamSettingsFragment: the activation presenter, the team member helper
 * and the downloader. The constructor or create stores the providers. injectMembers takes one
 * value from each provider and passes it to the matching static setter, in the order presenter,
 * member helper, downloader.
 */
package kr.co.lantadex.ui.teams.team.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;

public final class TeamSettingsFragmentMembersInjector implements MembersInjector<TeamSettingsFragment> {
    private final Provider<SharebookDownloader> teamDownloaderProvider;
    private final Provider<TeamActivatePresenter> presenterProvider;
    private final Provider<TeamMemberHelper> teamMemberHelperProvider;

    /**
     * The constructor takes its providers in the order presenter, member helper, downloader, which
     * differs from the field declaration order; create uses the same order. The three types are
     * distinct, so a mixed-up call does not compile.
     */
    public TeamSettingsFragmentMembersInjector(Provider<TeamActivatePresenter> presenterProvider
            , Provider<TeamMemberHelper> teamMemberHelperProvider, Provider<SharebookDownloader> teamDownloaderProvider) {
        super();
        this.presenterProvider = presenterProvider;
        this.teamMemberHelperProvider = teamMemberHelperProvider;
        this.teamDownloaderProvider = teamDownloaderProvider;
    }

    public static MembersInjector<TeamSettingsFragment> create(Provider<TeamActivatePresenter> presenterProvider
            , Provider<TeamMemberHelper> teamMemberHelperProvider, Provider<SharebookDownloader> teamDownloaderProvider) {
        return new TeamSettingsFragmentMembersInjector(presenterProvider, teamMemberHelperProvider, teamDownloaderProvider);
    }

    @Override
    public void injectMembers(TeamSettingsFragment instance) {
        // Each injectMembers call takes a fresh value from every provider. Whether that value is a
        // new or shared object depends on the provider.
        injectPresenter(instance, presenterProvider.get());
        injectTeamMemberHelper(instance, teamMemberHelperProvider.get());
        injectTeamDownloader(instance, teamDownloaderProvider.get());
    }

    public static void injectPresenter(TeamSettingsFragment instance, TeamActivatePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTeamMemberHelper(TeamSettingsFragment instance, TeamMemberHelper memberHelper) {
        instance.memberHelper = memberHelper;
    }

    /**
     * The SharebookDownloader goes into the fragment's field named teamHelper.
     */
    public static void injectTeamDownloader(TeamSettingsFragment instance, SharebookDownloader teamHelper) {
        instance.teamHelper = teamHelper;
    }
}
