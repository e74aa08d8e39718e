/*
 * Injects a ResetPasswordInputPresenter into a ResetPasswordConfirmFragment: injectMembers fetches
 * one from the provider and injectPresenter writes it to the fragment's presenter field.
 */
package kr.co.lantadex.ui.onboarding.find.password;

import javax.inject.Provider;

public final class ResetPasswordConfirmFragment_MembersInjector implements dagger.MembersInjector<ResetPasswordConfirmFragment> {
  private final Provider<ResetPasswordInputPresenter> presenterProvider;

  public ResetPasswordConfirmFragment_MembersInjector(
      Provider<ResetPasswordInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ResetPasswordConfirmFragment> create(
      Provider<ResetPasswordInputPresenter> presenterProvider) {
    return new ResetPasswordConfirmFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordConfirmFragment instance) {
    // Resolves the provider once per call, so each injected fragment receives the provider's
    // answer at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetPasswordConfirmFragment instance,
      ResetPasswordInputPresenter presenter) {
    // Overwrites any earlier value.
    instance.presenter = presenter;
  }
}
