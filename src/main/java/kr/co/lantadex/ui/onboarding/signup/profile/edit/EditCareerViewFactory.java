/*
 * Supplies CareerEditPresenter's view by passing the current InjectionFragment to
 * CareerViewModule. The module is held for the factory's lifetime, and the fragment provider is
 * read on every get().
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.career.CareerEditPresenter;

public final class EditCareerViewFactory implements Factory<CareerEditPresenter.CareerEditView> {
  private final CareerViewModule module;

  private final Provider<InjectionFragment> fragment;

  public EditCareerViewFactory(CareerViewModule module, Provider<InjectionFragment> fragment) {
    this.module = module;
    this.fragment = fragment;
  }

  @Override
  public CareerEditPresenter.CareerEditView get() {
    return provideView(module, fragment.get());
  }

  public static EditCareerViewFactory create(CareerViewModule module,
      Provider<InjectionFragment> fragment) {
    return new EditCareerViewFactory(module, fragment);
  }

  /**
   * Static entry point, so callers that already hold the module and fragment can bypass the
   * factory. A null view from the module becomes a NullPointerException.
   */
  public static CareerEditPresenter.CareerEditView provideView(CareerViewModule instance,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
