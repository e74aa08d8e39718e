/*
 * Supplies the analytics Logger declared by RewardModule. get needs no other dependency, and
 * checkNotNullFromProvides rejects a null logger.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.analytics.Logger;

public final class OfferLoggerFactory implements Factory<Logger> {
  private final RewardModule module;

  public OfferLoggerFactory(RewardModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  /**
   * Each create call wraps the given module in a new factory.
   */
  public static OfferLoggerFactory create(RewardModule module) {
    return new OfferLoggerFactory(module);
  }

  public static Logger provideLogger(RewardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
