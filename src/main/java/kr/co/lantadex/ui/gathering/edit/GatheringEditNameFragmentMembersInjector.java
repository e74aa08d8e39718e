/*
 * Fills a GatheringEditNameFragment's presenter field from a provider of
 * GatheringEditNamePresenter. The provider is stored at construction, and each injectMembers call
 * fetches one presenter and hands it to the static injectPresenter.
 */
package kr.co.lantadex.ui.gathering.edit;

public final class GatheringEditNameFragmentMembersInjector implements dagger.MembersInjector<GatheringEditNameFragment> {
  private final javax.inject.Provider<GatheringEditNamePresenter> presenterProvider;

  public GatheringEditNameFragmentMembersInjector(
      javax.inject.Provider<GatheringEditNamePresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<GatheringEditNameFragment> create(
      javax.inject.Provider<GatheringEditNamePresenter> presenterProvider) {  
    return new GatheringEditNameFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GatheringEditNameFragment instance) {  
    // One get() per call; a second injection overwrites the field with the provider's next result.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which needs it to be visible from this package; no null check.
   */
  public static void injectPresenter(GatheringEditNameFragment instance, GatheringEditNamePresenter presenter) {
    instance.presenter = presenter;
  }
}
