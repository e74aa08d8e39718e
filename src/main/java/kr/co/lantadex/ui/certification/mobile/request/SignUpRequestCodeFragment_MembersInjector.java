/*
 * Dagger members injector that sets the presenter field of a SignUpRequestCodeFragment to a
 * PhoneAuthRequestPresenter taken from its provider.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpRequestCodeFragment_MembersInjector implements MembersInjector<SignUpRequestCodeFragment> {
  private final Provider<PhoneAuthRequestPresenter> presenterProvider;

  public SignUpRequestCodeFragment_MembersInjector(
      Provider<PhoneAuthRequestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpRequestCodeFragment> create(
      Provider<PhoneAuthRequestPresenter> presenterProvider) {
    return new SignUpRequestCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpRequestCodeFragment instance) {
    // A fresh value is requested from the provider on each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignUpRequestCodeFragment instance,
      PhoneAuthRequestPresenter presenter) {
    // Assigns the field directly, so the fragment's presenter field must be visible within this
    // package.
    instance.presenter = presenter;
  }
}
