/*
 * Builds a GoogleSignInClient whenever get() is called, by resolving the InjectionApplication from
 * its provider and passing it to GoogleSignInModule.provideGoogleSignInClient.
 */
package kr.co.lantadex.ui.onboarding;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionApplication;

public final class GoogleSignInClientFactory implements dagger.internal.Factory<GoogleSignInClient> {
  private final GoogleSignInModule module;

  private final Provider<InjectionApplication> applicationProvider;

  public GoogleSignInClientFactory(GoogleSignInModule module,
      Provider<InjectionApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleSignInClient get() {
    // Nothing is cached in this class; each call resolves the application again and invokes the
    // module again.
    return provideGoogleSignInClient(module, applicationProvider.get());
  }

  public static GoogleSignInClientFactory create(GoogleSignInModule module,
      Provider<InjectionApplication> applicationProvider) {
    return new GoogleSignInClientFactory(module, applicationProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(GoogleSignInModule instance,
      InjectionApplication application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleSignInClient(application));
  }
}
