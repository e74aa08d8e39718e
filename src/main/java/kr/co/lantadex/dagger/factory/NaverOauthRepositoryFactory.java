/*
 * Supplies the login repository by passing the InjectionApplication from its provider to
 * RepositoryModule.provideNaverOauthRepository. Each get() resolves the application and calls the
 * module again, because this factory keeps no instance.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionApplication;
import kr.co.lantadex.domain.auth.account.NaverLoginRepository;

public final class NaverOauthRepositoryFactory implements Factory<NaverLoginRepository> {
  private final RepositoryModule module;

  private final Provider<InjectionApplication> applicationProvider;

  public NaverOauthRepositoryFactory(RepositoryModule module,
      Provider<InjectionApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NaverLoginRepository get() {
    // The application is looked up first and then handed to the module.
    return provideNaverOauthRepository(module, applicationProvider.get());
  }

  public static NaverOauthRepositoryFactory create(RepositoryModule module,
      Provider<InjectionApplication> applicationProvider) {
    return new NaverOauthRepositoryFactory(module, applicationProvider);
  }

  public static NaverLoginRepository provideNaverOauthRepository(RepositoryModule module, InjectionApplication application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing repository shows up at injection time.
    return Preconditions.checkNotNullFromProvides(module.provideNaverOauthRepository(application));
  }
}
