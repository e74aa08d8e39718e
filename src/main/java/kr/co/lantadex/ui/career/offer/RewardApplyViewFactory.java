/*
 * Supplies the RewardApplyView for the reward apply presenter. Each get call fetches an
 * InjectionFragment from its Provider and lets RewardApplyModule build the view from it.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.career.offer.reward.apply.JobOfferRewardApplyPresenter;

public final class RewardApplyViewFactory implements Factory<JobOfferRewardApplyPresenter.RewardApplyView> {
  private final RewardApplyModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  /**
   * Stores both inputs unchanged; the fragment is not fetched until get runs.
   */
  public RewardApplyViewFactory(RewardApplyModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public JobOfferRewardApplyPresenter.RewardApplyView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static RewardApplyViewFactory create(RewardApplyModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new RewardApplyViewFactory(module, fragmentProvider);
  }

  /**
   * Usable without a factory instance. checkNotNullFromProvides turns a null view from the module
   * into a NullPointerException at injection time.
   */
  public static JobOfferRewardApplyPresenter.RewardApplyView provideView(RewardApplyModule instance,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
