/*
 * Supplies the analytics Logger that ResetPasswordModule provides, asking the module afresh on
 * each get() through the static provideLogger.
 */
package kr.co.lantadex.ui.onboarding.find.password;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.analytics.Logger;

public final class ResetPasswordLoggerFactory implements dagger.internal.Factory<Logger> {
  private final ResetPasswordModule module;

  public ResetPasswordLoggerFactory(ResetPasswordModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static ResetPasswordLoggerFactory create(ResetPasswordModule module) {
    return new ResetPasswordLoggerFactory(module);
  }

  public static Logger provideLogger(ResetPasswordModule instance) {
    // The null check means a module returning null fails here, not at the logger's first use.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
