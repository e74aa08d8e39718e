/*
 * Fills two fields of a RenewalSignupActivity, its SignupPresenter and its PostAuthNavigator, from
 * two providers stored at construction. injectMembers fetches the presenter first, then the
 * navigator, and assigns each through its static setter.
 */
package kr.co.lantadex.ui.onboarding.signup;

import kr.co.lantadex.data.helper.user.auth.PostAuthNavigator;

public final class RenewalSignupActivityMembersInjector implements dagger.MembersInjector<RenewalSignupActivity> {
  private final javax.inject.Provider<SignupPresenter> presenterProvider;

  private final javax.inject.Provider<PostAuthNavigator> loginNavigatorProvider;

  public RenewalSignupActivityMembersInjector(
      javax.inject.Provider<SignupPresenter> presenterProvider,
      javax.inject.Provider<PostAuthNavigator> loginNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.loginNavigatorProvider = loginNavigatorProvider;
  }

  public static dagger.MembersInjector<RenewalSignupActivity> create(
      javax.inject.Provider<SignupPresenter> presenterProvider,
      javax.inject.Provider<PostAuthNavigator> loginNavigatorProvider) {
    return new RenewalSignupActivityMembersInjector(presenterProvider, loginNavigatorProvider);
  }

  /**
   * If the presenter provider throws, the navigator provider is never asked and loginNavigator
   * keeps its previous value. Null results are stored without any check.
   */
  @Override
  public void injectMembers(RenewalSignupActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectLoginNavigator(instance, loginNavigatorProvider.get());
  }

  /**
   * Writes the field directly, so the activity's presenter and loginNavigator fields must stay
   * non-private and in this package.
   */
  public static void injectPresenter(RenewalSignupActivity instance, SignupPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLoginNavigator(RenewalSignupActivity instance,
      PostAuthNavigator loginNavigator) {
    instance.loginNavigator = loginNavigator;
  }
}
