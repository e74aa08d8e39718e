/*
 * Fills a SignupMethodSelectFragment's dependency fields from five providers. The constructor and
 * create() only store the providers, and nothing is resolved until injectMembers runs.
 * injectMembers reads each provider once and hands its value to the matching static setter. The
 * setters assign the fragment's fields directly from another class, so those fields cannot be
 * private or final.
 */
package kr.co.lantadex.ui.onboarding.signup.method;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.domain.auth.account.AccountRepository;
import kr.co.lantadex.domain.auth.account.NaverLoginRepository;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class SignupMethodSelectFragmentMembersInjector implements MembersInjector<SignupMethodSelectFragment> {
  private final Provider<SignupMethodPresenter> presenter;

  private final Provider<AccountRepository> authenticationRepository;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<NaverLoginRepository> naverOauthRepository;

  private final Provider<GoogleSignInClient> googleSignInClient;

  public SignupMethodSelectFragmentMembersInjector(Provider<SignupMethodPresenter> presenter,
      Provider<AccountRepository> authenticationRepository, Provider<SchedulerProvider> schedulerProvider,
      Provider<NaverLoginRepository> naverOauthRepository, Provider<GoogleSignInClient> googleSignInClient) {
    this.presenter = presenter;
    this.authenticationRepository = authenticationRepository;
    this.schedulerProvider = schedulerProvider;
    this.naverOauthRepository = naverOauthRepository;
    this.googleSignInClient = googleSignInClient;
  }

  /**
   * create() only wraps the constructor and keeps no shared state, so each call yields an
   * independent injector.
   */
  public static MembersInjector<SignupMethodSelectFragment> create(Provider<SignupMethodPresenter> presenter,
      Provider<AccountRepository> authenticationRepository, Provider<SchedulerProvider> schedulerProvider,
      Provider<NaverLoginRepository> naverOauthRepository, Provider<GoogleSignInClient> googleSignInClient) {
    return new SignupMethodSelectFragmentMembersInjector(presenter, authenticationRepository, schedulerProvider, naverOauthRepository, googleSignInClient);
  }

  /**
   * Providers are resolved in field order, once per call. If one throws, the fields before it are
   * already set and the fields after it are left untouched.
   */
  @Override
  public void injectMembers(SignupMethodSelectFragment instance) {
    injectPresenter(instance, presenter.get());
    injectAuthenticationRepository(instance, authenticationRepository.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectNaverOauthRepository(instance, naverOauthRepository.get());
    injectGoogleSignInClient(instance, googleSignInClient.get());
  }

  /**
   * The static setters let a component set a single field without building an injector. They do no
   * null check, so a null argument is stored as is.
   */
  public static void injectPresenter(SignupMethodSelectFragment instance,
      SignupMethodPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAuthenticationRepository(SignupMethodSelectFragment instance,
      AccountRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectSchedulerProvider(SignupMethodSelectFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectNaverOauthRepository(SignupMethodSelectFragment instance,
      NaverLoginRepository naverOauthRepository) {
    instance.naverOauthRepository = naverOauthRepository;
  }

  public static void injectGoogleSignInClient(SignupMethodSelectFragment instance,
      GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }
}
