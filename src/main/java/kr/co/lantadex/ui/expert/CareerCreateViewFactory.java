/*
 * Provides the career input view from CreateCareerWithoutDescriptionModule, passing in the
 * InjectionActivity that its provider returns at get() time. The static provideView lets code call
 * the module without a factory instance and turns a null module result into a
 * NullPointerException.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.create.career.CareerInputPresenter.CareerInputView;

public final class CareerCreateViewFactory implements Factory<CareerInputView> {
  private final CreateCareerWithoutDescriptionModule module;

  private final Provider<InjectionActivity> activityProvider;

  public CareerCreateViewFactory(CreateCareerWithoutDescriptionModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CareerInputView get() {
    // Reads the activity anew on each call, while the module is always the one given at
    // construction.
    return provideView(module, activityProvider.get());
  }

  public static CareerCreateViewFactory create(CreateCareerWithoutDescriptionModule module,
      Provider<InjectionActivity> activityProvider) {
    return new CareerCreateViewFactory(module, activityProvider);
  }

  public static CareerInputView provideView(CreateCareerWithoutDescriptionModule instance,
      InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
