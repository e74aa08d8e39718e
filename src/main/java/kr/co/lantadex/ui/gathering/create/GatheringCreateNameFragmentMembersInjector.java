/*
 * Fills a GatheringCreateNameFragment's presenter field from a provider of
 * GatheringCreatePresenter. The constructor and create only store the provider. Nothing is fetched
 * until injectMembers runs, and it then writes the value through the static injectPresenter.
 */
package kr.co.lantadex.ui.gathering.create;

public final class GatheringCreateNameFragmentMembersInjector implements dagger.MembersInjector<GatheringCreateNameFragment> {
  private final javax.inject.Provider<GatheringCreatePresenter> presenterProvider;

  public GatheringCreateNameFragmentMembersInjector(
      javax.inject.Provider<GatheringCreatePresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<GatheringCreateNameFragment> create(
      javax.inject.Provider<GatheringCreatePresenter> presenterProvider) {  
    return new GatheringCreateNameFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GatheringCreateNameFragment instance) {  
    // Asks the provider once per call, so injecting the same fragment twice replaces the presenter
    // with whatever get() returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the value is stored as given
   * with no null check.
   */
  public static void injectPresenter(GatheringCreateNameFragment instance, GatheringCreatePresenter presenter) {
    instance.presenter = presenter;
  }
}
