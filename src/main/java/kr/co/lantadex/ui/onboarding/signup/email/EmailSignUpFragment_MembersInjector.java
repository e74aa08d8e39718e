/*
 * Puts an EmailSignupPresenter into an EmailSignUpFragment. injectMembers takes one presenter from
 * the provider per call, and the static injectPresenter can be used on its own to set the field.
 */
package kr.co.lantadex.ui.onboarding.signup.email;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmailSignUpFragment_MembersInjector implements MembersInjector<EmailSignUpFragment> {
  private final Provider<EmailSignupPresenter> presenterProvider;

  public EmailSignUpFragment_MembersInjector(Provider<EmailSignupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailSignUpFragment> create(Provider<EmailSignupPresenter> presenterProvider) {
    return new EmailSignUpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailSignUpFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmailSignUpFragment instance,
      EmailSignupPresenter presenter) {
    // This writes the field directly, so presenter has to be visible from this package.
    instance.presenter = presenter;
  }
}
