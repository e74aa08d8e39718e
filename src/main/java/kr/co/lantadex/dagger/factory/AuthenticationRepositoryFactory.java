/*
 * Builds an AccountRepository from four collaborators: the phone, account and OAuth APIs and a
 * PromotionRepository. It passes them to RepositoryModule.provideAuthenticationRepository. The
 * factory stores only providers, so every get() resolves each one again and asks the module for a
 * new result. Whether instances are shared depends on those providers and on the module.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.PromotionRepository;
import kr.co.lantadex.data.retrofit.service.AccountApi;
import kr.co.lantadex.data.retrofit.service.OauthApi;
import kr.co.lantadex.data.retrofit.service.PhoneApi;
import kr.co.lantadex.domain.auth.account.AccountRepository;

public final class AuthenticationRepositoryFactory implements Factory<AccountRepository> {
  private final RepositoryModule module;

  /**
   * Whatever its name suggests, this field supplies the PhoneApi that becomes the module's first
   * argument.
   */
  private final Provider<PhoneApi> authServiceProvider;

  private final Provider<AccountApi> tokenServiceProvider;

  private final Provider<OauthApi> oauthServiceProvider;

  /**
   * Supplies the PromotionRepository, which is passed as the fourth argument.
   */
  private final Provider<PromotionRepository> sessionHelperProvider;

  public AuthenticationRepositoryFactory(RepositoryModule module,
      Provider<PhoneApi> authServiceProvider, Provider<AccountApi> tokenServiceProvider,
      Provider<OauthApi> oauthServiceProvider,
      Provider<PromotionRepository> sessionHelperProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.oauthServiceProvider = oauthServiceProvider;
    this.sessionHelperProvider = sessionHelperProvider;
  }

  @Override
  public AccountRepository get() {
    // Java evaluates arguments left to right, so the providers run in order (phone, account,
    // OAuth, promotion) before the module method is called.
    return provideAuthenticationRepository(module, authServiceProvider.get(), tokenServiceProvider.get(), oauthServiceProvider.get(), sessionHelperProvider.get());
  }

  public static AuthenticationRepositoryFactory create(RepositoryModule module,
      Provider<PhoneApi> authServiceProvider, Provider<AccountApi> tokenServiceProvider,
      Provider<OauthApi> oauthServiceProvider,
      Provider<PromotionRepository> sessionHelperProvider) {
    return new AuthenticationRepositoryFactory(module, authServiceProvider, tokenServiceProvider, oauthServiceProvider, sessionHelperProvider);
  }

  public static AccountRepository provideAuthenticationRepository(RepositoryModule module, PhoneApi phoneApi, AccountApi accountApi, OauthApi oauthApi, PromotionRepository promotionRepository) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationRepository(phoneApi, accountApi, oauthApi, promotionRepository));
  }
}
