/*
 * Supplies a Logger by calling EmailSigninModule.provideLogger, which takes no dependencies. get
 * forwards to the static provideLogger, which rejects a null result.
 */
package kr.co.lantadex.ui.onboarding.signin.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.analytics.Logger;

public final class EmailSigninLoggerFactory implements Factory<Logger> {
  private final EmailSigninModule module;

  public EmailSigninLoggerFactory(EmailSigninModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static EmailSigninLoggerFactory create(EmailSigninModule module) {
    return new EmailSigninLoggerFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null. The module is called on every get.
   */
  public static Logger provideLogger(EmailSigninModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLogger());
  }
}
