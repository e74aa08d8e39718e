/*
 * Supplies the analytics Logger that RewardApplyModule returns, needing no input besides the
 * module.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.analytics.Logger;

public final class OfferRewardLoggerFactory implements Factory<Logger> {
  private final RewardApplyModule module;

  public OfferRewardLoggerFactory(RewardApplyModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static OfferRewardLoggerFactory create(RewardApplyModule module) {
    return new OfferRewardLoggerFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, so injection fails at once instead of
   * later on a null logger.
   */
  public static Logger provideLogger(RewardApplyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
