/*
 * get reads an InjectionActivity from the stored provider and calls the static provideView. That
 * method passes the activity to the module's provideView and checks the result for null before
 * returning it. Every get call makes a new module call.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.language.ProfilePresenter;

/**
 * Provides ProfilePresenter.ProfileView from ExpertLanguageListModule and the
 * InjectionActivity. Note it is a different module from LanguageViewFactory's.
 */
public final class LanguageEditViewFactory implements dagger.internal.Factory<ProfilePresenter.ProfileView> {
  private final ExpertLanguageListModule module;

  /**
   * Not read by the constructor or create; the first read happens in get.
   */
  private final javax.inject.Provider<InjectionActivity> activityProvider;

  public LanguageEditViewFactory(
      ExpertLanguageListModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProfilePresenter.ProfileView get() {
    return provideView(module, activityProvider.get());
  }

  public static LanguageEditViewFactory create(
      ExpertLanguageListModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    return new LanguageEditViewFactory(module, activityProvider);
  }

  /**
   * Proxies to {@link ExpertLanguageListModule#provideView(InjectionActivity)}.
   */
  public static ProfilePresenter.ProfileView provideView(
      ExpertLanguageListModule instance,
       InjectionActivity activity) {
    // A null from the module turns into a NullPointerException rather than a null view.
    return Preconditions.checkNotNullFromProvides(
        instance.provideView(activity));
  }
}
