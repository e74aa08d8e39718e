/*
 * Injects two fields into a CommunityPostDetailActivity: a ResourceProvider and a
 * CommunityPostDetailPresenter, each taken from its own Provider. injectMembers fetches both at
 * call time and routes them through the static injectResources and injectPresenter setters. Those
 * setters can also be called directly with ready-made instances. create is a static form of the
 * constructor.
 */
package kr.co.lantadex.ui.community.post.detail;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter;
import kr.co.lantadex.util.resource.ResourceProvider;

public final class CommunityPostDetailActivityMembersInjector implements MembersInjector<CommunityPostDetailActivity> {
  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<CommunityPostDetailPresenter> presenterProvider;

  public CommunityPostDetailActivityMembersInjector(Provider<ResourceProvider> resourcesProvider,
      Provider<CommunityPostDetailPresenter> presenterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommunityPostDetailActivity> create(
      Provider<ResourceProvider> resourcesProvider,
      Provider<CommunityPostDetailPresenter> presenterProvider) {
    return new CommunityPostDetailActivityMembersInjector(resourcesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CommunityPostDetailActivity instance) {
    // Resources are assigned before the presenter. If a provider throws, the fields assigned
    // before it stay set and the later ones are left untouched.
    injectResources(instance, resourcesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectResources(CommunityPostDetailActivity instance,
      ResourceProvider resources) {
    // A plain field assignment with no null check; whatever the provider returned is stored.
    instance.resources = resources;
  }

  public static void injectPresenter(CommunityPostDetailActivity instance,
      CommunityPostDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
