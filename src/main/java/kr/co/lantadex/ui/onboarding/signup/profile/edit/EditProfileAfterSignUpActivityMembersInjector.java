/*
 * Sets the presenter field of an EditProfileAfterSignUpActivity from a provider of
 * EditProfileJobSeekingStatusAfterSignUpPresenter, so the field's declared type must accept that
 * presenter class.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditProfileAfterSignUpActivityMembersInjector implements MembersInjector<EditProfileAfterSignUpActivity> {
  private final Provider<EditProfileJobSeekingStatusAfterSignUpPresenter> presenter;

  public EditProfileAfterSignUpActivityMembersInjector(
      Provider<EditProfileJobSeekingStatusAfterSignUpPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<EditProfileAfterSignUpActivity> create(
      Provider<EditProfileJobSeekingStatusAfterSignUpPresenter> presenter) {
    return new EditProfileAfterSignUpActivityMembersInjector(presenter);
  }

  @Override
  public void injectMembers(EditProfileAfterSignUpActivity instance) {
    injectPresenter(instance, presenter.get());
  }

  /**
   * Plain field assignment with no null check: whatever value is passed, including null, replaces
   * the activity's current presenter.
   */
  public static void injectPresenter(EditProfileAfterSignUpActivity instance,
      EditProfileJobSeekingStatusAfterSignUpPresenter presenter) {
    instance.presenter = presenter;
  }
}
