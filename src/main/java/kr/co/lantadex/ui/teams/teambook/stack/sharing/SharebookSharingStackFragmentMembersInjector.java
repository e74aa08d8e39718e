/*
 * Sets the fragment's injected fields from five Dagger providers in a fixed order: the inherited
 * search model through BaseCheckFragmentInjector, then the downloader, presenter, adapter and
 * stack search model. create and the constructor only store the providers, and nothing is fetched
 * until injectMembers runs. Each provider is asked once per call. The static helpers write
 * straight to the package-private fields of SharebookSharingStackFragment, so those fields cannot
 * be private.
 */
package kr.co.lantadex.ui.teams.teambook.stack.sharing;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

@SuppressWarnings("WeakerAccess")
public final class SharebookSharingStackFragmentMembersInjector implements MembersInjector<SharebookSharingStackFragment> {
  /**
   * This provider serves the field inherited from BaseCheckFragment. The fragment's own
   * StackSearchModel comes from stackSearchModelProvider.
   */
  private final Provider<SearchModel> searchModelProvider;

  private final Provider<SharebookDownloader> teamDownloaderProvider;

  private final Provider<SharebookStackListPresenter> presenterProvider;

  private final Provider<SharebookStackAdapter> adapterProvider;

  private final Provider<StackSearchModel> stackSearchModelProvider;

  public SharebookSharingStackFragmentMembersInjector(Provider<SearchModel> searchModelProvider,
      Provider<SharebookDownloader> teamDownloaderProvider,
      Provider<SharebookStackListPresenter> presenterProvider,
      Provider<SharebookStackAdapter> adapterProvider,
      Provider<StackSearchModel> stackSearchModelProvider) {
    this.searchModelProvider = searchModelProvider;
    this.teamDownloaderProvider = teamDownloaderProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.stackSearchModelProvider = stackSearchModelProvider;
  }

  public static MembersInjector<SharebookSharingStackFragment> create(
      Provider<SearchModel> searchModelProvider,
      Provider<SharebookDownloader> teamDownloaderProvider,
      Provider<SharebookStackListPresenter> presenterProvider,
      Provider<SharebookStackAdapter> adapterProvider,
      Provider<StackSearchModel> stackSearchModelProvider) {
    return new SharebookSharingStackFragmentMembersInjector(searchModelProvider, teamDownloaderProvider, presenterProvider, adapterProvider, stackSearchModelProvider);
  }

  @Override
  public void injectMembers(SharebookSharingStackFragment instance) {
    // The superclass field is filled first, and the stack-specific model is a separate field
    // filled last.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectTeamDownloader(instance, teamDownloaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    // Although it shares its name with BaseCheckFragmentInjector.injectSearchModel, this helper
    // sets stackSearchModel, not the inherited field.
    injectSearchModel(instance, stackSearchModelProvider.get());
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectTeamDownloader(SharebookSharingStackFragment instance,
      SharebookDownloader teamDownloader) {
    instance.teamDownloader = teamDownloader;
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectPresenter(SharebookSharingStackFragment instance,
      SharebookStackListPresenter presenter) {
    instance.presenter = presenter;
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectAdapter(SharebookSharingStackFragment instance,
      SharebookStackAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Takes a StackSearchModel and writes only the fragment's stackSearchModel field.
   */
  @SuppressWarnings("WeakerAccess")
  public static void injectSearchModel(SharebookSharingStackFragment instance,
      StackSearchModel searchModel) {
    instance.stackSearchModel = searchModel;
  }
}
