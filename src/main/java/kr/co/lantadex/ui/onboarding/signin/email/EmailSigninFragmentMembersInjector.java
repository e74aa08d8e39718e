/*
 * Sets the presenter field of an EmailSigninFragment from an EmailSigninPresenter provider. The
 * presenter is fetched at each injectMembers call, not when the injector is built.
 */
package kr.co.lantadex.ui.onboarding.signin.email;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmailSigninFragmentMembersInjector implements MembersInjector<EmailSigninFragment> {
  private final Provider<EmailSigninPresenter> presenterProvider;

  public EmailSigninFragmentMembersInjector(Provider<EmailSigninPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailSigninFragment> create(
      Provider<EmailSigninPresenter> presenterProvider) {
    return new EmailSigninFragmentMembersInjector(presenterProvider);
  }

  /**
   * Calling this again replaces the fragment's presenter with whatever the provider returns next.
   */
  @Override
  public void injectMembers(EmailSigninFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field access requires the fragment's presenter field to be non-private and in this
   * package.
   */
  public static void injectPresenter(EmailSigninFragment instance, EmailSigninPresenter presenter) {
    instance.presenter = presenter;
  }
}
