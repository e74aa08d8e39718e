/*
 * Dagger member injector for SharebookSubCardFragment. Each injectMembers call takes one value
 * from every provider. It sets the Glide and RxPermissions fields through
 * BaseProfileFragmentMembersInjector, then the stack presenter, resource provider and downloader
 * fields through its own static helpers.
 */
package kr.co.lantadex.ui.teams.teambook.card.detail;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragmentMembersInjector;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackPresenter;
import kr.co.lantadex.util.resource.ResourceProvider;

public final class SharebookSubCardFragment_MembersInjector implements MembersInjector<SharebookSubCardFragment> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  /**
   * Supplies the SharebookStackPresenter that ends up in the fragment's stackDetailPresenter
   * field.
   */
  private final Provider<SharebookStackPresenter> presenterProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<SharebookDownloader> teamDownloaderProvider;

  public SharebookSubCardFragment_MembersInjector(
      Provider<RequestManager> glideProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<SharebookStackPresenter> presenterProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<SharebookDownloader> teamDownloaderProvider) {
    this.glideProvider = glideProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.presenterProvider = presenterProvider;
    this.resourcesProvider = resourcesProvider;
    this.teamDownloaderProvider = teamDownloaderProvider;
  }

  /**
   * Static factory that only wraps the providers in a new injector.
   */
  public static MembersInjector<SharebookSubCardFragment> create(
      Provider<RequestManager> glideProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<SharebookStackPresenter> presenterProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<SharebookDownloader> teamDownloaderProvider) {
    return new SharebookSubCardFragment_MembersInjector(glideProvider, rxPermissionsProvider, presenterProvider, resourcesProvider, teamDownloaderProvider);
  }

  @Override
  public void injectMembers(SharebookSubCardFragment instance) {
    // Inherited fields are filled before the fragment's own fields.
    BaseProfileFragmentMembersInjector.injectGlide(instance, glideProvider.get());
    BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectTeamDownloader(instance, teamDownloaderProvider.get());
  }

  /**
   * Stores the presenter in the field named stackDetailPresenter, which must be visible to this
   * package.
   */
  public static void injectPresenter(SharebookSubCardFragment instance,
      SharebookStackPresenter presenter) {
    instance.stackDetailPresenter = presenter;
  }

  /**
   * Stores the resource provider in the fragment's resources field, which onTeamLoaded reads for
   * dialog strings.
   */
  public static void injectResources(SharebookSubCardFragment instance,
      ResourceProvider resources) {
    instance.resources = resources;
  }

  /**
   * Stores the downloader that saveContact uses to load the team.
   */
  public static void injectTeamDownloader(SharebookSubCardFragment instance,
      SharebookDownloader teamDownloader) {
    instance.teamDownloader = teamDownloader;
  }
}
