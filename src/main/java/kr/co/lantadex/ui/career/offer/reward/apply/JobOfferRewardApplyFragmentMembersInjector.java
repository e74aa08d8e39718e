/*
 * Puts a JobOfferRewardApplyPresenter into the presenter field of a JobOfferRewardApplyFragment.
 * create and the constructor only store the Provider; injectMembers reads from it and leaves the
 * assignment to injectPresenter.
 */
package kr.co.lantadex.ui.career.offer.reward.apply;

public final class JobOfferRewardApplyFragmentMembersInjector implements dagger.MembersInjector<JobOfferRewardApplyFragment> {
  private final javax.inject.Provider<JobOfferRewardApplyPresenter> presenterProvider;

  public JobOfferRewardApplyFragmentMembersInjector(
      javax.inject.Provider<JobOfferRewardApplyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<JobOfferRewardApplyFragment> create(
      javax.inject.Provider<JobOfferRewardApplyPresenter> presenterProvider) {
    return new JobOfferRewardApplyFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JobOfferRewardApplyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(JobOfferRewardApplyFragment instance,
      JobOfferRewardApplyPresenter presenter) {
    // Plain assignment with no null check, so a null presenter from the caller is stored
    // unchanged.
    instance.presenter = presenter;
  }
}
