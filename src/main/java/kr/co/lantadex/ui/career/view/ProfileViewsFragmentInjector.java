/*
 * Dagger members injector for the profile-views fragment: injectMembers sets the presenter first,
 * then the resource provider, each taken fresh from its provider and written into the fragment's
 * package-visible fields.
 */
package kr.co.lantadex.ui.career.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.util.resource.ResourceProvider;

public final class ProfileViewsFragmentInjector implements MembersInjector<ProfileViewsFragment> {
  private final Provider<CareerProfileViewPresenter> presenterProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  public ProfileViewsFragmentInjector(
      Provider<CareerProfileViewPresenter> presenterProvider,
      Provider<ResourceProvider> resourcesProvider) {
    this.presenterProvider = presenterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ProfileViewsFragment> create(
      Provider<CareerProfileViewPresenter> presenterProvider,
      Provider<ResourceProvider> resourcesProvider) {
    return new ProfileViewsFragmentInjector(presenterProvider, resourcesProvider);
  }

  /**
   * The two assignments do not depend on each other, so their order only decides which provider is
   * asked first.
   */
  @Override
  public void injectMembers(ProfileViewsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectPresenter(
      ProfileViewsFragment instance, CareerProfileViewPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Lets a caller inject just the resources field; the value is assigned as given, null included.
   */
  public static void injectResources(
      ProfileViewsFragment instance, ResourceProvider resources) {
    instance.resources = resources;
  }
}
