/*
 * Supplies a Logger straight from WalkThroughModule.provideLogger, with no other dependencies.
 * Each get() calls the module again, and a null result throws instead of being returned.
 */
package kr.co.lantadex.ui.onboarding.walkthrough;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.analytics.Logger;

public final class LoggerFactory implements Factory<Logger> {
  private final WalkThroughModule moduleProvider;

  public LoggerFactory(WalkThroughModule moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public Logger get() {
    return provideLogger(moduleProvider);
  }

  public static LoggerFactory create(WalkThroughModule moduleProvider) {
    return new LoggerFactory(moduleProvider);
  }

  public static Logger provideLogger(WalkThroughModule instance) {
    // A null from provideLogger raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
