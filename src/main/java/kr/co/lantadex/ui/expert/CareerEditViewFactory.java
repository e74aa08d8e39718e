/*
 * Supplies the career edit view by passing the activity from its provider to
 * CareerEditModule.provideCareerEditView.
 * CareerEditModule_ProvideGetCareerDescriptionUseCaseFactory draws its use case from the same
 * module type.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.career.CareerEditPresenter.CareerEditView;

public final class CareerEditViewFactory implements Factory<CareerEditView> {
  private final CareerEditModule module;

  private final Provider<InjectionActivity> activityProvider;

  public CareerEditViewFactory(CareerEditModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CareerEditView get() {
    // The activity provider is queried each time, and nothing is cached in this factory.
    return provideCareerEditView(module, activityProvider.get());
  }

  public static CareerEditViewFactory create(CareerEditModule module,
      Provider<InjectionActivity> activityProvider) {
    return new CareerEditViewFactory(module, activityProvider);
  }

  public static CareerEditView provideCareerEditView(CareerEditModule instance,
      InjectionActivity activity) {
    // Rejects a null view from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCareerEditView(activity));
  }
}
