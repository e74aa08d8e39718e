/*
 * Supplies CareerDescriptionPresenter.CareerDescriptionView objects by asking
 * ExpertEnhancementMainCareerDescriptionModule to build one from an InjectionActivity. The factory
 * keeps the module instance and an activity provider. get reads the activity from the provider,
 * then calls the static provideView, which forwards to the module and rejects a null result.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.CareerDescriptionPresenter;

public final class CareerDescriptionViewFactory implements dagger.internal.Factory<CareerDescriptionPresenter.CareerDescriptionView> {
  private final ExpertEnhancementMainCareerDescriptionModule module;

  private final javax.inject.Provider<InjectionActivity> activityProvider;

  public CareerDescriptionViewFactory(
      ExpertEnhancementMainCareerDescriptionModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Each get call makes a new call to the module; whether the same view comes back depends on the
   * module's own method.
   */
  @Override
  public CareerDescriptionPresenter.CareerDescriptionView get() {
    return provideView(module, activityProvider.get());
  }

  public static CareerDescriptionViewFactory create(
      ExpertEnhancementMainCareerDescriptionModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    return new CareerDescriptionViewFactory(module, activityProvider);
  }

  /**
   * Proxies to {@link ExpertEnhancementMainCareerDescriptionModule#provideView(InjectionActivity)}.
   */
  public static CareerDescriptionPresenter.CareerDescriptionView provideView(
      ExpertEnhancementMainCareerDescriptionModule instance,
       InjectionActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get never receive a null view.
    return Preconditions.checkNotNullFromProvides(
        instance.provideView(activity));
  }
}
