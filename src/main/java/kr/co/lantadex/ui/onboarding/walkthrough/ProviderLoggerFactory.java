/*
 * Supplies a Logger from WalkthroughModule.providerLogger, the lower-case "through" module type,
 * not the one LoggerFactory uses. Each get() calls the module again, and a null result throws.
 */
package kr.co.lantadex.ui.onboarding.walkthrough;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.analytics.Logger;

public final class ProviderLoggerFactory implements Factory<Logger> {
  private final WalkthroughModule moduleProvider;

  public ProviderLoggerFactory(WalkthroughModule moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public Logger get() {
    return providerLogger(moduleProvider);
  }

  public static ProviderLoggerFactory create(WalkthroughModule moduleProvider) {
    return new ProviderLoggerFactory(moduleProvider);
  }

  public static Logger providerLogger(WalkthroughModule instance) {
    // A null from providerLogger raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providerLogger());
  }
}
