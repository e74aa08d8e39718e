/*
 * Supplies a Logger for the graph by reading the current boolean from enabledProvider and passing
 * it to EmailSignUpModule.provideLogger. If the module returns null, checkNotNullFromProvides
 * throws instead of handing on a null Logger.
 */
package kr.co.lantadex.ui.onboarding.signup.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.analytics.Logger;

public final class EmailCoreLoggerFactory implements Factory<Logger> {
  private final EmailSignUpModule module;

  private final Provider<Boolean> enabledProvider;

  public EmailCoreLoggerFactory(EmailSignUpModule module,
      Provider<Boolean> enabledProvider) {
    this.module = module;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public Logger get() {
    // enabledProvider is queried on every get(), not once when the factory is built.
    return provideLogger(module, enabledProvider.get());
  }

  public static EmailCoreLoggerFactory create(EmailSignUpModule module,
      Provider<Boolean> enabledProvider) {
    return new EmailCoreLoggerFactory(module, enabledProvider);
  }

  public static Logger provideLogger(EmailSignUpModule instance, boolean enabled) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger(enabled));
  }
}
