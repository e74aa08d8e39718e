/*
 * Sets up CommunityActivity by assigning a CommunityDetailPresenter and a ResourceManager to its
 * fields. injectMembers fetches the presenter first and the resource manager second from their
 * providers. The activity cannot use either field until this has run, and neither field can be
 * private because both are written from outside the class.
 */
package kr.co.lantadex.ui.community.detail;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.util.resource.ResourceManager;

public final class CommunityActivityMembersInjector implements MembersInjector<CommunityActivity> {
  private final Provider<CommunityDetailPresenter> presenterProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public CommunityActivityMembersInjector(Provider<CommunityDetailPresenter> presenterProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<CommunityActivity> create(
      Provider<CommunityDetailPresenter> presenterProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new CommunityActivityMembersInjector(presenterProvider, resourceManagerProvider);
  }

  @Override
  public void injectMembers(CommunityActivity instance) {
    // The presenter is requested before the resource manager, so a failure in the presenter's
    // provider leaves both fields unset.
    injectPresenter(instance, presenterProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectPresenter(CommunityActivity instance,
      CommunityDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourceManager(CommunityActivity instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
