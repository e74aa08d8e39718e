/*
 * Supplies the analytics Logger that RewardCompletedModule provides, with no further inputs. A
 * null from the module throws NullPointerException inside provideLogger.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.analytics.Logger;

public final class OfferReportLoggerFactory implements Factory<Logger> {
  private final RewardCompletedModule module;

  public OfferReportLoggerFactory(RewardCompletedModule module) {
    this.module = module;
  }

  /**
   * Asks the module again on every get; this factory caches nothing.
   */
  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static OfferReportLoggerFactory create(RewardCompletedModule module) {
    return new OfferReportLoggerFactory(module);
  }

  public static Logger provideLogger(RewardCompletedModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
