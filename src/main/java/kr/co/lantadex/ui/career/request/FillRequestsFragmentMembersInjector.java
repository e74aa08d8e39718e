/*
 * Injects two fields into a FillRequestsFragment: a FillRequestListPresenter into presenter and a
 * ResourceProvider into resources. Both Providers are stored at construction. injectMembers
 * resolves them one at a time and passes each value to its own static setter.
 */
package kr.co.lantadex.ui.career.request;

import kr.co.lantadex.util.resource.ResourceProvider;

public final class FillRequestsFragmentMembersInjector implements dagger.MembersInjector<FillRequestsFragment> {
  private final javax.inject.Provider<FillRequestListPresenter> presenterProvider;

  private final javax.inject.Provider<ResourceProvider> resourcesProvider;

  public FillRequestsFragmentMembersInjector(
      javax.inject.Provider<FillRequestListPresenter> presenterProvider,
      javax.inject.Provider<ResourceProvider> resourcesProvider) {
    this.presenterProvider = presenterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static dagger.MembersInjector<FillRequestsFragment> create(
      javax.inject.Provider<FillRequestListPresenter> presenterProvider,
      javax.inject.Provider<ResourceProvider> resourcesProvider) {
    return new FillRequestsFragmentMembersInjector(presenterProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(FillRequestsFragment instance) {
    // The presenter is resolved and written first. If the resources provider then throws, the
    // fragment keeps the new presenter but gets no resources value from this call.
    injectPresenter(instance, presenterProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectPresenter(FillRequestsFragment instance,
      FillRequestListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets resources alone and leaves presenter as it was, so it can be used without the presenter
   * provider.
   */
  public static void injectResources(FillRequestsFragment instance, ResourceProvider resources) {
    instance.resources = resources;
  }
}
