/*
 * Injects the method-selection screen: injectMembers takes one ResetPasswordMethodSelectPresenter
 * from the provider and injectPresenter writes it into the ResetPasswordMethodSelectFragment's
 * presenter field.
 */
package kr.co.lantadex.ui.onboarding.find.password;

import javax.inject.Provider;

public final class ResetPasswordMethodSelectFragment_MembersInjector implements dagger.MembersInjector<ResetPasswordMethodSelectFragment> {
  private final Provider<ResetPasswordMethodSelectPresenter> presenterProvider;

  public ResetPasswordMethodSelectFragment_MembersInjector(
      Provider<ResetPasswordMethodSelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ResetPasswordMethodSelectFragment> create(
      Provider<ResetPasswordMethodSelectPresenter> presenterProvider) {
    return new ResetPasswordMethodSelectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordMethodSelectFragment instance) {
    // The provider is asked once per injected fragment; reusing this injector on several fragments
    // makes one lookup each.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetPasswordMethodSelectFragment instance,
      ResetPasswordMethodSelectPresenter presenter) {
    // Direct field assignment with no checks; a later call replaces the value.
    instance.presenter = presenter;
  }
}
