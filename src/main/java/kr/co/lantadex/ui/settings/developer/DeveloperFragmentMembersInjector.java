/*
 * Dagger members injector that fills DeveloperFragment.authHelper. It keeps a Provider from create
 * or the constructor. Each injectMembers call asks that Provider for a UserAuthService and hands
 * it to injectAuthHelper, which writes the package-private field directly.
 */
package kr.co.lantadex.ui.settings.developer;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.user.auth.UserAuthService;

public final class DeveloperFragmentMembersInjector implements MembersInjector<DeveloperFragment> {
  private final Provider<UserAuthService> authHelperProvider;

  public DeveloperFragmentMembersInjector(Provider<UserAuthService> authHelperProvider) {
    this.authHelperProvider = authHelperProvider;
  }

  public static MembersInjector<DeveloperFragment> create(Provider<UserAuthService> authHelperProvider) {
    return new DeveloperFragmentMembersInjector(authHelperProvider);
  }

  @Override
  public void injectMembers(DeveloperFragment instance) {
    injectAuthHelper(instance, authHelperProvider.get());
  }

  public static void injectAuthHelper(DeveloperFragment instance, UserAuthService authHelper) {
    instance.authHelper = authHelper;
  }
}
