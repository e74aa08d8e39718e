/*
 * Supplies ProfileEnhancementPresenter.EnhancementView values built by ExpertEnhancementModule
 * from an InjectionActivity. get takes the activity from the stored provider and passes it,
 * together with the module, to provideView.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.enhancement.ProfileEnhancementPresenter;

public final class EnhancementViewFactory implements dagger.internal.Factory<ProfileEnhancementPresenter.EnhancementView> {
  private final ExpertEnhancementModule module;

  /**
   * The activity is read from this provider on each get call, not once at construction.
   */
  private final javax.inject.Provider<InjectionActivity> activityProvider;

  public EnhancementViewFactory(
      ExpertEnhancementModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProfileEnhancementPresenter.EnhancementView get() {
    return provideView(module, activityProvider.get());
  }

  public static EnhancementViewFactory create(
      ExpertEnhancementModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    return new EnhancementViewFactory(module, activityProvider);
  }

  /**
   * Proxies to {@link ExpertEnhancementModule#provideView(InjectionActivity)}.
   */
  public static ProfileEnhancementPresenter.EnhancementView provideView(
      ExpertEnhancementModule instance,
       InjectionActivity activity) {
    // A null from the module's provideView becomes a NullPointerException here rather than a null
    // return from get.
    return Preconditions.checkNotNullFromProvides(
        instance.provideView(activity));
  }
}
