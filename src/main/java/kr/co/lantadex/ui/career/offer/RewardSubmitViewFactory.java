/*
 * Supplies the JobOfferRewardSubmitView that RewardSubmitModule builds from an InjectionFragment,
 * which a Provider returns on each get call.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.career.offer.reward.submit.JobOfferRewardSubmitPresenter;

public final class RewardSubmitViewFactory implements Factory<JobOfferRewardSubmitPresenter.JobOfferRewardSubmitView> {
  private final RewardSubmitModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public RewardSubmitViewFactory(RewardSubmitModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public JobOfferRewardSubmitPresenter.JobOfferRewardSubmitView get() {
    return provideView(module, fragmentProvider.get());
  }

  /**
   * Returns a new factory on each call, keeping the module and provider as given.
   */
  public static RewardSubmitViewFactory create(RewardSubmitModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new RewardSubmitViewFactory(module, fragmentProvider);
  }

  /**
   * Static path for callers that already hold the module and fragment. checkNotNullFromProvides
   * throws NullPointerException on a null view, so the view is never handed on as null.
   */
  public static JobOfferRewardSubmitPresenter.JobOfferRewardSubmitView provideView(
      RewardSubmitModule instance, InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
