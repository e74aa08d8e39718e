/*
 * Dagger members injector that fills the injected fields of SharebookStackListFragment from six
 * providers. injectMembers takes one value from each provider in a fixed order: first the
 * base-class search model through BaseCheckFragmentInjector, then resources, the stack search
 * model, the presenter, the downloader and the permissions helper. Each static inject method sets
 * one field and can be called on its own.
 */
package kr.co.lantadex.ui.teams.teambook.stack.list;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;
import kr.co.lantadex.util.resource.ResourceProvider;

public final class SharebookStackListFragmentMembersInjector implements MembersInjector<SharebookStackListFragment> {
  /**
   * Plain SearchModel for the base check fragment, kept apart from the StackSearchModel that goes
   * into the fragment's own searchModel field.
   */
  private final Provider<SearchModel> searchModelProvider;

  private final Provider<ResourceProvider> resourceHelperProvider;

  private final Provider<StackSearchModel> stackSearchModelProvider;

  private final Provider<TeamStackListPresenter> presenterProvider;

  private final Provider<SharebookDownloader> teamDownloaderProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  public SharebookStackListFragmentMembersInjector(
      Provider<SearchModel> searchModelProvider,
      Provider<ResourceProvider> resourceHelperProvider,
      Provider<StackSearchModel> stackSearchModelProvider,
      Provider<TeamStackListPresenter> presenterProvider,
      Provider<SharebookDownloader> teamDownloaderProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    this.searchModelProvider = searchModelProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.stackSearchModelProvider = stackSearchModelProvider;
    this.presenterProvider = presenterProvider;
    this.teamDownloaderProvider = teamDownloaderProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Only wraps the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SharebookStackListFragment> create(
      Provider<SearchModel> searchModelProvider,
      Provider<ResourceProvider> resourceHelperProvider,
      Provider<StackSearchModel> stackSearchModelProvider,
      Provider<TeamStackListPresenter> presenterProvider,
      Provider<SharebookDownloader> teamDownloaderProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    return new SharebookStackListFragmentMembersInjector(
        searchModelProvider,
        resourceHelperProvider,
        stackSearchModelProvider,
        presenterProvider,
        teamDownloaderProvider,
        rxPermissionsProvider);
  }

  @Override
  public void injectMembers(SharebookStackListFragment instance) {
    // Each provider's get is called once per injection, and whether that returns a shared or a
    // fresh object depends on its binding.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectResources(instance, resourceHelperProvider.get());
    // Shares its name with the base-class call above but sets the StackSearchModel field of this
    // fragment.
    injectSearchModel(instance, stackSearchModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTeamDownloader(instance, teamDownloaderProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectResources(
      SharebookStackListFragment instance, ResourceProvider resources) {
    instance.resourceProvider = resources;
  }

  public static void injectSearchModel(
      SharebookStackListFragment instance, StackSearchModel searchModel) {
    instance.searchModel = searchModel;
  }

  public static void injectPresenter(
      SharebookStackListFragment instance, TeamStackListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTeamDownloader(
      SharebookStackListFragment instance, SharebookDownloader teamDownloader) {
    // The value goes into the field named sharebookDownloader.
    instance.sharebookDownloader = teamDownloader;
  }

  public static void injectRxPermissions(
      SharebookStackListFragment instance, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
    // The RxPermissions instance is stored in the field named requestManager.
    instance.requestManager = rxPermissions;
  }
}
