/*
 * Sets the presenter field of a SignUpTermsDialog to a SignUpTermsPresenter drawn from a provider.
 * injectMembers fetches the presenter and delegates to the static injectPresenter, which assigns
 * the field directly.
 */
package kr.co.lantadex.ui.onboarding.walkthrough;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignUpTermsDialogMembersInjector implements MembersInjector<SignUpTermsDialog> {
  private final Provider<SignUpTermsPresenter> presenterProvider;

  public SignUpTermsDialogMembersInjector(Provider<SignUpTermsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpTermsDialog> create(
      Provider<SignUpTermsPresenter> presenterProvider) {
    return new SignUpTermsDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpTermsDialog instance) {
    // The provider is queried on every injection, so whether dialogs share a presenter depends on
    // its scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignUpTermsDialog instance, SignUpTermsPresenter presenter) {
    instance.presenter = presenter;
  }
}
