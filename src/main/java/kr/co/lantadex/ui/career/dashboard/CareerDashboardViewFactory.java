/*
 * Resolves the dashboard's view by taking an InjectionActivity from its provider and passing it to
 * the module's provideView each time get runs. The static create and provideView let callers build
 * the factory or call the module without an instance.
 */
package kr.co.lantadex.ui.career.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;

/**
 * Supplies CareerDashboardPresenter.CareerDashboardView from CareerDashboardViewModule, a separate module from
 * BookmarkModule despite the same shape.
 */
public final class CareerDashboardViewFactory implements Factory<CareerDashboardPresenter.CareerDashboardView> {
  private final CareerDashboardViewModule module;

  private final Provider<InjectionActivity> activityProvider;

  public CareerDashboardViewFactory(CareerDashboardViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CareerDashboardPresenter.CareerDashboardView get() {
    return provideView(module, activityProvider.get());
  }

  public static CareerDashboardViewFactory create(CareerDashboardViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new CareerDashboardViewFactory(module, activityProvider);
  }

  public static CareerDashboardPresenter.CareerDashboardView provideView(CareerDashboardViewModule instance,
      InjectionActivity activity) {
    // Rejects a null from the module's provideView by throwing, so consumers of the view binding
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
