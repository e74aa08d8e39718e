/*
 * Fills six fields of a RenewalSignInActivity with objects taken from six providers: a presenter,
 * an account repository, a scheduler provider, a Naver login repository, a Google sign-in client
 * and a post-auth navigator. The providers are stored when the injector is built. Each
 * injectMembers call asks every provider once and writes each result into the matching activity
 * field through that field's own static setter. The static setters can also be called on their own
 * to set one field without building an injector.
 */
package kr.co.lantadex.ui.onboarding.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import kr.co.lantadex.data.helper.user.auth.PostAuthNavigator;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.domain.auth.account.NaverLoginRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class RenewalSignInActivityMembersInjector implements dagger.MembersInjector<RenewalSignInActivity> {
  private final javax.inject.Provider<SignInPresenter> presenterProvider;

  private final javax.inject.Provider<AccountRepository> authenticationRepositoryProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulerProviderProvider;

  private final javax.inject.Provider<NaverLoginRepository> naverOauthRepositoryProvider;

  private final javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider;

  private final javax.inject.Provider<PostAuthNavigator> loginNavigatorProvider;

  /**
   * Only stores the providers. No provider is asked for a value until injectMembers runs, so
   * building the injector does not yet resolve any dependency.
   */
  public RenewalSignInActivityMembersInjector(
      javax.inject.Provider<SignInPresenter> presenterProvider,
      javax.inject.Provider<AccountRepository> authenticationRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
      javax.inject.Provider<NaverLoginRepository> naverOauthRepositoryProvider,
      javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider,
      javax.inject.Provider<PostAuthNavigator> loginNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.naverOauthRepositoryProvider = naverOauthRepositoryProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.loginNavigatorProvider = loginNavigatorProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight to it. The
   * result is returned as the MembersInjector interface, so callers see only injectMembers.
   */
  public static dagger.MembersInjector<RenewalSignInActivity> create(
      javax.inject.Provider<SignInPresenter> presenterProvider,
      javax.inject.Provider<AccountRepository> authenticationRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
      javax.inject.Provider<NaverLoginRepository> naverOauthRepositoryProvider,
      javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider,
      javax.inject.Provider<PostAuthNavigator> loginNavigatorProvider) {
    return new RenewalSignInActivityMembersInjector(presenterProvider, 
        authenticationRepositoryProvider, schedulerProviderProvider, naverOauthRepositoryProvider, 
        googleSignInClientProvider, loginNavigatorProvider);
  }

  /**
   * Java evaluates the calls from top to bottom, so the providers are asked in field order. If one
   * get throws, the fields before it stay set and the later ones are left as they were. A null
   * from a provider is stored as null, because nothing here checks it. A second call overwrites
   * all six fields with fresh provider results.
   */
  @Override
  public void injectMembers(RenewalSignInActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectSchedulerProvider(instance, schedulerProviderProvider.get());
    injectNaverOauthRepository(instance, naverOauthRepositoryProvider.get());
    injectGoogleSignInClient(instance, googleSignInClientProvider.get());
    injectLoginNavigator(instance, loginNavigatorProvider.get());
  }

  /**
   * Assigns the field directly. This compiles only because the activity's field is not private and
   * the activity is in this package, so making that field private would break this setter and its
   * siblings below.
   */
  public static void injectPresenter(RenewalSignInActivity instance, SignInPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAuthenticationRepository(RenewalSignInActivity instance,
      AccountRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectSchedulerProvider(RenewalSignInActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectNaverOauthRepository(RenewalSignInActivity instance,
      NaverLoginRepository naverOauthRepository) {
    instance.naverOauthRepository = naverOauthRepository;
  }

  public static void injectGoogleSignInClient(RenewalSignInActivity instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  public static void injectLoginNavigator(RenewalSignInActivity instance,
      PostAuthNavigator loginNavigator) {
    instance.loginNavigator = loginNavigator;
  }
}
