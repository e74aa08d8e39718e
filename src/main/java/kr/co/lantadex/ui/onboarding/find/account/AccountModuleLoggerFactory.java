/*
 * Supplies a Logger from AccountModule rather than FindAccountModule; otherwise it works like the
 * other logger factory in this package, calling the module on every get().
 */
package kr.co.lantadex.ui.onboarding.find.account;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.analytics.Logger;

public final class AccountModuleLoggerFactory implements dagger.internal.Factory<Logger> {
  private final AccountModule module;

  public AccountModuleLoggerFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static AccountModuleLoggerFactory create(AccountModule module) {
    return new AccountModuleLoggerFactory(module);
  }

  public static Logger provideLogger(AccountModule instance) {
    // Throws instead of returning a null Logger.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
