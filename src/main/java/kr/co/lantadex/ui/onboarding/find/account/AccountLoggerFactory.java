/*
 * Hands out the analytics Logger that FindAccountModule provides; it needs no other inputs, so
 * get() simply delegates to the static provideLogger.
 */
package kr.co.lantadex.ui.onboarding.find.account;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.analytics.Logger;

public final class AccountLoggerFactory implements dagger.internal.Factory<Logger> {
  private final FindAccountModule module;

  public AccountLoggerFactory(FindAccountModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static AccountLoggerFactory create(FindAccountModule module) {
    return new AccountLoggerFactory(module);
  }

  public static Logger provideLogger(FindAccountModule instance) {
    // A null Logger from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
