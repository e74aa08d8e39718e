/*
 * Supplies ProfileNamePresenter.ProfileEditView values built by ExpertMainCareerEditModule from an
 * InjectionActivity. get reads the activity from the stored provider, then the static provideView
 * forwards it to the module and checks the result.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.main.ProfileNamePresenter;

public final class MainViewFactory implements dagger.internal.Factory<ProfileNamePresenter.ProfileEditView> {
  private final ExpertMainCareerEditModule module;

  private final javax.inject.Provider<InjectionActivity> activityProvider;

  public MainViewFactory(
      ExpertMainCareerEditModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProfileNamePresenter.ProfileEditView get() {
    return provideView(module, activityProvider.get());
  }

  /**
   * Stores the module and provider only; the activity is not read here.
   */
  public static MainViewFactory create(
      ExpertMainCareerEditModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    return new MainViewFactory(module, activityProvider);
  }

  /**
   * Proxies to {@link ExpertMainCareerEditModule#provideView(InjectionActivity)}.
   */
  public static ProfileNamePresenter.ProfileEditView provideView(
      ExpertMainCareerEditModule instance,
       InjectionActivity activity) {
    // A null from the module becomes a NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideView(activity));
  }
}
