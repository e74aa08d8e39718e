/*
 * Supplies CreateProfilePresenter's view by asking CreateProfileModule to derive it from the
 * current InjectionActivity, which is read from its provider on each get() rather than captured at
 * construction.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class CreateProfileViewFactory implements Factory<CreateProfilePresenter.CreateProfileView> {
  private final CreateProfileModule module;

  private final Provider<InjectionActivity> activity;

  public CreateProfileViewFactory(CreateProfileModule module, Provider<InjectionActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  @Override
  public CreateProfilePresenter.CreateProfileView get() {
    return provideView(module, activity.get());
  }

  public static CreateProfileViewFactory create(CreateProfileModule module,
      Provider<InjectionActivity> activity) {
    return new CreateProfileViewFactory(module, activity);
  }

  public static CreateProfilePresenter.CreateProfileView provideView(CreateProfileModule instance,
      InjectionActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing view fails at injection time rather than being handed on to whatever requested it.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
