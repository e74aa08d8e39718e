/*
 * Fills the dependency fields of a NotificationBundleFragment after it has been constructed.
 * injectMembers reads one instance from each of the four providers and writes them in a fixed
 * order. The search model goes in first through the base class injector, then the adapter,
 * presenter and downloader through the static setters here. The setters are public and static, so
 * a single field can also be set without building this injector.
 */
package kr.co.lantadex.ui.notifications.bundle;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

public final class NotificationBundleFragmentMembersInjector implements MembersInjector<NotificationBundleFragment> {
  private final Provider<SearchModel> searchModelProvider;

  private final Provider<StackListAdapter> adapterProvider;

  private final Provider<NotificationBundlePresenter> presenterProvider;

  private final Provider<SharebookDownloader> teamDownloaderProvider;

  public NotificationBundleFragmentMembersInjector(
      Provider<SearchModel> searchModelProvider,
      Provider<StackListAdapter> adapterProvider,
      Provider<NotificationBundlePresenter> presenterProvider,
      Provider<SharebookDownloader> teamDownloaderProvider) {
    this.searchModelProvider = searchModelProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.teamDownloaderProvider = teamDownloaderProvider;
  }

  public static MembersInjector<NotificationBundleFragment> create(
      Provider<SearchModel> searchModelProvider,
      Provider<StackListAdapter> adapterProvider,
      Provider<NotificationBundlePresenter> presenterProvider,
      Provider<SharebookDownloader> teamDownloaderProvider) {
    return new NotificationBundleFragmentMembersInjector(
        searchModelProvider, adapterProvider, presenterProvider, teamDownloaderProvider);
  }

  @Override
  public void injectMembers(NotificationBundleFragment instance) {
    // The inherited search model is set before this class's own fields. Each provider's get() runs
    // once per injectMembers call, so whether the fragment shares these objects with others
    // depends on how the providers are scoped.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTeamDownloader(instance, teamDownloaderProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's adapter field must not be private.
   */
  public static void injectAdapter(NotificationBundleFragment instance, StackListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(
      NotificationBundleFragment instance, NotificationBundlePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTeamDownloader(
      NotificationBundleFragment instance, SharebookDownloader teamDownloader) {
    // The value passed as teamDownloader is stored in the fragment's field named downloader.
    instance.downloader = teamDownloader;
  }
}
