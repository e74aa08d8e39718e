/*
 * Gives a ResetPasswordEmailInputFragment its ResetPasswordEmailPresenter: injectMembers gets one
 * from the provider and passes it to injectPresenter, which assigns the fragment's presenter
 * field.
 */
package kr.co.lantadex.ui.onboarding.find.password;

import javax.inject.Provider;

public final class ResetPasswordEmailInputFragment_MembersInjector implements dagger.MembersInjector<ResetPasswordEmailInputFragment> {
  private final Provider<ResetPasswordEmailPresenter> presenterProvider;

  public ResetPasswordEmailInputFragment_MembersInjector(
      Provider<ResetPasswordEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ResetPasswordEmailInputFragment> create(
      Provider<ResetPasswordEmailPresenter> presenterProvider) {
    return new ResetPasswordEmailInputFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordEmailInputFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter obtained elsewhere can be assigned without this injector; the write has
   * no null check, so passing null leaves the field null.
   */
  public static void injectPresenter(ResetPasswordEmailInputFragment instance,
      ResetPasswordEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
