/*
 * Wraps LiveRequestsModule.provideLogger as a Factory. Each get() calls the module again, so it
 * returns a new PayloadLogger, checked to be non-null.
 */
package kr.co.lantadex.ui.live.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.co.lantadex.data.analytics.PayloadLogger;

public final class LiveRequestsModule_ProvideLoggerFactory implements Factory<PayloadLogger> {
  private final LiveRequestsModule module;

  public LiveRequestsModule_ProvideLoggerFactory(LiveRequestsModule module) {
    this.module = module;
  }

  @Override
  public PayloadLogger get() {
    return provideLogger(module);
  }

  public static LiveRequestsModule_ProvideLoggerFactory create(LiveRequestsModule module) {
    return new LiveRequestsModule_ProvideLoggerFactory(module);
  }

  public static PayloadLogger provideLogger(LiveRequestsModule instance) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
