/*
 * Provides the RewardView for the reward presenter, which RewardModule builds from an
 * InjectionActivity that its Provider returns when get runs.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.career.offer.reward.JobOfferRewardPresenter;

public final class RewardViewFactory implements Factory<JobOfferRewardPresenter.RewardView> {
  private final RewardModule module;

  private final Provider<InjectionActivity> activityProvider;

  /**
   * Keeps the module and provider as given; nothing is fetched until get runs.
   */
  public RewardViewFactory(RewardModule module, Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public JobOfferRewardPresenter.RewardView get() {
    return provideView(module, activityProvider.get());
  }

  public static RewardViewFactory create(RewardModule module,
      Provider<InjectionActivity> activityProvider) {
    return new RewardViewFactory(module, activityProvider);
  }

  /**
   * Rejects a null view from the module with a NullPointerException, so a broken binding fails
   * during injection rather than later in the presenter.
   */
  public static JobOfferRewardPresenter.RewardView provideView(RewardModule instance,
      InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
