/*
 * Dagger members injector that fills SharebookMemberAddFragment's injectable fields from six
 * providers. injectMembers asks each provider once per call. It sets the search model through
 * BaseCheckFragmentInjector and the other five fields through this class's static inject methods,
 * which can also be called on their own. Each method assigns a field directly, so the target
 * fields cannot be private.
 */
package kr.co.lantadex.ui.teams.teambook.member.add;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;
import kr.co.lantadex.ui.teams.teambook.member.list.TeamMemberCarouselAdapter;

public final class SharebookMemberAddFragmentInjector implements MembersInjector<SharebookMemberAddFragment> {
  /**
   * One provider per injected field; whether a provider returns a shared or a new object depends
   * on its Dagger binding.
   */
  private final Provider<SearchModel> searchModelProvider;

  private final Provider<AddMemberPresenter> presenterProvider;

  private final Provider<TeamMemberAddAdapter> adapterProvider;

  private final Provider<TeamMemberCarouselAdapter> adapterCarouselProvider;

  private final Provider<SharebookDownloader> teamDownloaderProvider;

  private final Provider<TeamMemberHelper> teamMemberHelperProvider;

  public SharebookMemberAddFragmentInjector(
      Provider<SearchModel> searchModelProvider,
      Provider<AddMemberPresenter> presenterProvider,
      Provider<TeamMemberAddAdapter> adapterProvider,
      Provider<TeamMemberCarouselAdapter> adapterCarouselProvider,
      Provider<SharebookDownloader> teamDownloaderProvider,
      Provider<TeamMemberHelper> teamMemberHelperProvider) {
    this.searchModelProvider = searchModelProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.adapterCarouselProvider = adapterCarouselProvider;
    this.teamDownloaderProvider = teamDownloaderProvider;
    this.teamMemberHelperProvider = teamMemberHelperProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<SharebookMemberAddFragment> create(
      Provider<SearchModel> searchModelProvider,
      Provider<AddMemberPresenter> presenterProvider,
      Provider<TeamMemberAddAdapter> adapterProvider,
      Provider<TeamMemberCarouselAdapter> adapterCarouselProvider,
      Provider<SharebookDownloader> teamDownloaderProvider,
      Provider<TeamMemberHelper> teamMemberHelperProvider) {
    return new SharebookMemberAddFragmentInjector(searchModelProvider, presenterProvider, adapterProvider, adapterCarouselProvider, teamDownloaderProvider, teamMemberHelperProvider);
  }

  @Override
  public void injectMembers(SharebookMemberAddFragment instance) {
    // The search model field belongs to BaseCheckFragment, so it is set by that class's injector
    // rather than here.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    // Each remaining field is filled by a fresh get() call on its provider, in declaration order.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectAdapterCarousel(instance, adapterCarouselProvider.get());
    injectTeamDownloader(instance, teamDownloaderProvider.get());
    injectTeamMemberHelper(instance, teamMemberHelperProvider.get());
  }

  public static void injectPresenter(
      SharebookMemberAddFragment instance, AddMemberPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(
      SharebookMemberAddFragment instance, TeamMemberAddAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectAdapterCarousel(
      SharebookMemberAddFragment instance, TeamMemberCarouselAdapter adapterCarousel) {
    instance.carouselAdapter = adapterCarousel;
  }

  public static void injectTeamDownloader(
      SharebookMemberAddFragment instance, SharebookDownloader teamDownloader) {
    instance.teamDownloader = teamDownloader;
  }

  public static void injectTeamMemberHelper(
      SharebookMemberAddFragment instance, TeamMemberHelper teamMemberHelper) {
    instance.teamMemberHelper = teamMemberHelper;
  }
}
