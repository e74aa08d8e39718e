/*
 * Dagger members injector for TeamMembersFragment that sets its presenter, adapter and team
 * downloader fields, each from its own provider. injectMembers takes one value from each provider
 * per call, in the order presenter, adapter, downloader. The static inject methods each assign a
 * single field directly and can also be called on their own.
 */
package kr.co.lantadex.ui.teams.team.member;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.downloader.SharebookDownloader;

public final class TeamMembersFragmentInjector implements MembersInjector<TeamMembersFragment> {
  private final Provider<TeamMembersPresenter> presenterProvider;

  private final Provider<TeamMembersAdapter> adapterProvider;

  private final Provider<SharebookDownloader> downloaderProvider;

  public TeamMembersFragmentInjector(Provider<TeamMembersPresenter> presenterProvider,
      Provider<TeamMembersAdapter> adapterProvider, Provider<SharebookDownloader> downloaderProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.downloaderProvider = downloaderProvider;
  }

  /**
   * This factory returns the same injector the constructor builds, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<TeamMembersFragment> create(Provider<TeamMembersPresenter> presenterProvider,
      Provider<TeamMembersAdapter> adapterProvider, Provider<SharebookDownloader> downloaderProvider) {
    return new TeamMembersFragmentInjector(presenterProvider, adapterProvider, downloaderProvider);
  }

  @Override
  public void injectMembers(TeamMembersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectTeamDownloader(instance, downloaderProvider.get());
  }

  public static void injectPresenter(TeamMembersFragment instance, TeamMembersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(TeamMembersFragment instance, TeamMembersAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectTeamDownloader(TeamMembersFragment instance,
      SharebookDownloader teamDownloader) {
    instance.teamDownloader = teamDownloader;
  }
}
