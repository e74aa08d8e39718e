/*
 * Supplies a Logger for the graph from EmailValidationModule.provideLogger, using the boolean read
 * from enabledProvider. A null return from the module raises an exception through
 * checkNotNullFromProvides rather than reaching the caller.
 */
package kr.co.lantadex.ui.onboarding.signup.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.analytics.Logger;

public final class EmailLoggerFactory implements Factory<Logger> {
  private final EmailValidationModule module;

  private final Provider<Boolean> enabledProvider;

  public EmailLoggerFactory(EmailValidationModule module, Provider<Boolean> enabledProvider) {
    this.module = module;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public Logger get() {
    // The flag is read fresh on each get(), so every Logger built here uses the provider's value
    // at that moment.
    return provideLogger(module, enabledProvider.get());
  }

  public static EmailLoggerFactory create(EmailValidationModule module,
      Provider<Boolean> enabledProvider) {
    return new EmailLoggerFactory(module, enabledProvider);
  }

  public static Logger provideLogger(EmailValidationModule instance, boolean enabled) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger(enabled));
  }
}
