/*
 * Supplies a Logger for the account list by calling AccountListModule.provideLogger, which needs
 * no dependencies. get forwards to the static provideLogger, which rejects a null result.
 */
package kr.co.lantadex.ui.onboarding.signup.accounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.analytics.Logger;

public final class AccountsLoggerFactory implements Factory<Logger> {
  private final AccountListModule module;

  public AccountsLoggerFactory(AccountListModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static AccountsLoggerFactory create(AccountListModule module) {
    return new AccountsLoggerFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null. The module is asked again on every
   * get.
   */
  public static Logger provideLogger(AccountListModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLogger());
  }
}
