/*
 * Puts an EmailSignUpPresenter into an EmailInputFragment. injectMembers pulls a presenter from
 * the provider on each run, and the static injectPresenter lets a caller assign a presenter
 * directly.
 */
package kr.co.lantadex.ui.onboarding.signup.email;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmailInputFragment_MembersInjector implements MembersInjector<EmailInputFragment> {
  private final Provider<EmailSignUpPresenter> presenterProvider;

  public EmailInputFragment_MembersInjector(Provider<EmailSignUpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailInputFragment> create(Provider<EmailSignUpPresenter> presenterProvider) {
    return new EmailInputFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailInputFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmailInputFragment instance,
      EmailSignUpPresenter presenter) {
    // This is a direct field write, so presenter must not be private in EmailInputFragment.
    instance.presenter = presenter;
  }
}
