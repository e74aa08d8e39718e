/*
 * Wraps one provider method of ExpertEnhancementCareerDescriptionByTaskModule as a Dagger Factory,
 * so a component can obtain the view on demand. create and the constructor are interchangeable,
 * and provideView holds the actual call and its null check.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.CareerDescriptionByTaskPresenter.CareerDescriptionByTaskView;

/**
 * Returns the by-task career description view from ExpertEnhancementCareerDescriptionByTaskModule,
 * a different module from the one ExpertEnhancementCareerDescriptionModule_ProvideViewFactory
 * uses. The activity is fetched on every get().
 */
public final class CareerDescriptionEditViewFactory implements Factory<CareerDescriptionByTaskView> {
  /**
   * Held for the factory's lifetime, so provideView is called on this same module each time.
   */
  private final ExpertEnhancementCareerDescriptionByTaskModule module;

  private final Provider<InjectionActivity> activityProvider;

  public CareerDescriptionEditViewFactory(
      ExpertEnhancementCareerDescriptionByTaskModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CareerDescriptionByTaskView get() {
    return provideView(module, activityProvider.get());
  }

  public static CareerDescriptionEditViewFactory create(
      ExpertEnhancementCareerDescriptionByTaskModule module,
      Provider<InjectionActivity> activityProvider) {
    return new CareerDescriptionEditViewFactory(module, activityProvider);
  }

  /**
   * Static so that callers already holding a module and an activity can get the view directly. A
   * null from the module raises NullPointerException here.
   */
  public static CareerDescriptionByTaskView provideView(
      ExpertEnhancementCareerDescriptionByTaskModule instance, InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
