/*
 * Provides the JobOfferRewardCompletedView by passing an InjectionFragment to
 * RewardCompletedModule.provideView. The fragment is taken from a Provider on every get call.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.career.offer.reward.completed.JobOfferRewardCompletedPresenter;

public final class RewardCompletedViewFactory implements Factory<JobOfferRewardCompletedPresenter.JobOfferRewardCompletedView> {
  private final RewardCompletedModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public RewardCompletedViewFactory(RewardCompletedModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The fragment is fetched here rather than in the constructor, so the view is built from
   * whatever fragment the provider yields at the time of injection.
   */
  @Override
  public JobOfferRewardCompletedPresenter.JobOfferRewardCompletedView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static RewardCompletedViewFactory create(RewardCompletedModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new RewardCompletedViewFactory(module, fragmentProvider);
  }

  /**
   * A null from the module throws NullPointerException here instead of reaching the caller.
   */
  public static JobOfferRewardCompletedPresenter.JobOfferRewardCompletedView provideView(
      RewardCompletedModule instance, InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
