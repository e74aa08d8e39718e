/*
 * Fills a GatheringSettingsActivity's presenter from a provider of GatheringSettingsPresenter. The
 * constructor and create only store the provider. Each injectMembers call fetches one presenter
 * and writes it through the static injectPresenter.
 */
package kr.co.lantadex.ui.gathering.setttings;

public final class GatheringSettingsActivityMembersInjector implements dagger.MembersInjector<GatheringSettingsActivity> {
  private final javax.inject.Provider<GatheringSettingsPresenter> presenterProvider;

  public GatheringSettingsActivityMembersInjector(
      javax.inject.Provider<GatheringSettingsPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<GatheringSettingsActivity> create(
      javax.inject.Provider<GatheringSettingsPresenter> presenterProvider) {  
    return new GatheringSettingsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GatheringSettingsActivity instance) {  
    // One get() per call; injecting the activity again overwrites the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which needs it to be visible from this package; no null check.
   */
  public static void injectPresenter(GatheringSettingsActivity instance, GatheringSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
