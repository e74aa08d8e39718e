/*
 * Injects a CreateProfilePresenter into a CreateProfileAfterSignUpActivity by direct field
 * assignment, and resolves the presenter provider only when injectMembers is called.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.create;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateProfileAfterSignUpActivityMembersInjector implements MembersInjector<CreateProfileAfterSignUpActivity> {
  private final Provider<CreateProfilePresenter> presenter;

  public CreateProfileAfterSignUpActivityMembersInjector(Provider<CreateProfilePresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<CreateProfileAfterSignUpActivity> create(
      Provider<CreateProfilePresenter> presenter) {
    return new CreateProfileAfterSignUpActivityMembersInjector(presenter);
  }

  @Override
  public void injectMembers(CreateProfileAfterSignUpActivity instance) {
    // The provider is consulted on every injection, so injecting the same activity again replaces
    // its presenter with whatever the provider returns then.
    injectPresenter(instance, presenter.get());
  }

  public static void injectPresenter(CreateProfileAfterSignUpActivity instance,
      CreateProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
