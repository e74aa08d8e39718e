/*
 * Fills five fields of an AccountListFragment from five providers: its presenter, an account
 * repository, a scheduler provider, a Naver login repository and a Google sign-in client. The
 * providers are kept from construction. Each injectMembers call asks each provider once, in field
 * order, and writes each result through the matching static setter. The setters can be used alone
 * to set a single field on an existing fragment without creating an injector.
 */
package kr.co.lantadex.ui.onboarding.signup.accounts;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.domain.auth.account.NaverLoginRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class AccountListFragmentMembersInjector implements MembersInjector<AccountListFragment> {
  private final Provider<AccountListPresenter> presenterProvider;

  private final Provider<AccountRepository> authenticationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<NaverLoginRepository> naverOauthRepositoryProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public AccountListFragmentMembersInjector(Provider<AccountListPresenter> presenterProvider,
      Provider<AccountRepository> authenticationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<NaverLoginRepository> naverOauthRepositoryProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    this.presenterProvider = presenterProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.naverOauthRepositoryProvider = naverOauthRepositoryProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
  }

  /**
   * Same parameter order as the constructor. Returns the injector as the MembersInjector
   * interface, exposing only injectMembers.
   */
  public static MembersInjector<AccountListFragment> create(
      Provider<AccountListPresenter> presenterProvider,
      Provider<AccountRepository> authenticationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<NaverLoginRepository> naverOauthRepositoryProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    return new AccountListFragmentMembersInjector(presenterProvider, 
        authenticationRepositoryProvider, schedulerProviderProvider, naverOauthRepositoryProvider, 
        googleSignInClientProvider);
  }

  /**
   * Fields are set one after another in declaration order. A provider that throws stops the
   * sequence, leaving earlier fields set and later ones untouched. A null from any provider is
   * assigned as is, and calling this twice replaces all five fields with new provider results.
   */
  @Override
  public void injectMembers(AccountListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectSchedulerProvider(instance, schedulerProviderProvider.get());
    injectNaverOauthRepository(instance, naverOauthRepositoryProvider.get());
    injectGoogleSignInClient(instance, googleSignInClientProvider.get());
  }

  /**
   * Direct field assignment works only while the fragment's fields are non-private and in this
   * package. Making one private would break its setter here.
   */
  public static void injectPresenter(AccountListFragment instance, AccountListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAuthenticationRepository(AccountListFragment instance,
      AccountRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectSchedulerProvider(AccountListFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectNaverOauthRepository(AccountListFragment instance,
      NaverLoginRepository naverOauthRepository) {
    instance.naverOauthRepository = naverOauthRepository;
  }

  public static void injectGoogleSignInClient(AccountListFragment instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }
}
