/*
 * Supplies the view interface nested in EditProfileJobSeekingStatusAfterSignUpPresenter by handing
 * the current InjectionActivity to EditProfileModule, which decides how the activity is turned
 * into that view.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class EditProfileViewFactory implements Factory<EditProfileJobSeekingStatusAfterSignUpPresenter.EditProfileJobSeekingStatusAfterSignUpView> {
  private final EditProfileModule module;

  private final Provider<InjectionActivity> activity;

  public EditProfileViewFactory(EditProfileModule module, Provider<InjectionActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  @Override
  public EditProfileJobSeekingStatusAfterSignUpPresenter.EditProfileJobSeekingStatusAfterSignUpView get() {
    // The activity is fetched on each call, so a factory reused across activities builds from
    // whichever activity the provider yields at that moment.
    return provideView(module, activity.get());
  }

  public static EditProfileViewFactory create(EditProfileModule module,
      Provider<InjectionActivity> activity) {
    return new EditProfileViewFactory(module, activity);
  }

  public static EditProfileJobSeekingStatusAfterSignUpPresenter.EditProfileJobSeekingStatusAfterSignUpView provideView(
      EditProfileModule instance, InjectionActivity activity) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
