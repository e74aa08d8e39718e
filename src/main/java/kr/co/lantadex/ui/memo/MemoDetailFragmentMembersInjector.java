/*
 * Fills a MemoDetailFragment's presenter, resource provider and downloader fields. injectMembers
 * pulls one value from each provider per call, in the order presenter, resources, downloader, and
 * hands each to a static single-field setter. These setters write the fragment's package-visible
 * fields directly and need no injector instance. create is a static form of the constructor.
 */
package kr.co.lantadex.ui.memo;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.util.resource.ResourceProvider;

public final class MemoDetailFragmentMembersInjector implements MembersInjector<MemoDetailFragment> {
  /**
   * Holding providers means each injectMembers call asks them again for values.
   */
  private final Provider<MemoPresenter> presenterProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<SharebookDownloader> teamDownloaderProvider;

  public MemoDetailFragmentMembersInjector(Provider<MemoPresenter> presenterProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<SharebookDownloader> teamDownloaderProvider) {
    this.presenterProvider = presenterProvider;
    this.resourcesProvider = resourcesProvider;
    this.teamDownloaderProvider = teamDownloaderProvider;
  }

  public static MembersInjector<MemoDetailFragment> create(Provider<MemoPresenter> presenterProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<SharebookDownloader> teamDownloaderProvider) {
    return new MemoDetailFragmentMembersInjector(presenterProvider, resourcesProvider, teamDownloaderProvider);
  }

  @Override
  public void injectMembers(MemoDetailFragment instance) {
    // The fields stay null until this runs, and setDefaultToolbar and initFields use
    // teamDownloader.
    injectPresenter(instance, presenterProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectTeamDownloader(instance, teamDownloaderProvider.get());
  }

  public static void injectPresenter(MemoDetailFragment instance, MemoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResources(MemoDetailFragment instance, ResourceProvider resources) {
    instance.resources = resources;
  }

  public static void injectTeamDownloader(MemoDetailFragment instance,
      SharebookDownloader teamDownloader) {
    instance.teamDownloader = teamDownloader;
  }
}
