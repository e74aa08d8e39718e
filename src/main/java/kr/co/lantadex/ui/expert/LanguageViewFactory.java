/*
 * Supplies LanguageEditPresenter.LanguageEditView values from ExpertLanguageEditModule and an
 * InjectionActivity. The names cross over: this factory uses the edit module, while
 * LanguageEditViewFactory uses the list module and yields a ProfilePresenter.ProfileView. get
 * reads the activity and hands it to provideView.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.language.LanguageEditPresenter;

public final class LanguageViewFactory implements dagger.internal.Factory<LanguageEditPresenter.LanguageEditView> {
  private final ExpertLanguageEditModule module;

  /**
   * Read once per get call, never when the factory is built.
   */
  private final javax.inject.Provider<InjectionActivity> activityProvider;

  public LanguageViewFactory(
      ExpertLanguageEditModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LanguageEditPresenter.LanguageEditView get() {
    return provideView(module, activityProvider.get());
  }

  public static LanguageViewFactory create(
      ExpertLanguageEditModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    return new LanguageViewFactory(module, activityProvider);
  }

  /**
   * Proxies to {@link ExpertLanguageEditModule#provideView(InjectionActivity)}.
   */
  public static LanguageEditPresenter.LanguageEditView provideView(
      ExpertLanguageEditModule instance,
       InjectionActivity activity) {
    // Throws a NullPointerException if the module returns null, so get never yields a null view.
    return Preconditions.checkNotNullFromProvides(
        instance.provideView(activity));
  }
}
