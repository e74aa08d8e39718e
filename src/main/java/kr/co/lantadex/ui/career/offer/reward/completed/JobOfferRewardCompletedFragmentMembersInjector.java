/*
 * Supplies a JobOfferRewardCompletedFragment with its presenter. The Provider given to create is
 * kept in presenterProvider. Each injectMembers call takes one JobOfferRewardCompletedPresenter
 * from it and stores it through the static injectPresenter.
 */
package kr.co.lantadex.ui.career.offer.reward.completed;

public final class JobOfferRewardCompletedFragmentMembersInjector implements dagger.MembersInjector<JobOfferRewardCompletedFragment> {
  private final javax.inject.Provider<JobOfferRewardCompletedPresenter> presenterProvider;

  public JobOfferRewardCompletedFragmentMembersInjector(
      javax.inject.Provider<JobOfferRewardCompletedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<JobOfferRewardCompletedFragment> create(
      javax.inject.Provider<JobOfferRewardCompletedPresenter> presenterProvider) {
    return new JobOfferRewardCompletedFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JobOfferRewardCompletedFragment instance) {
    // Injecting the same fragment again replaces its presenter with whatever the provider returns
    // at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(JobOfferRewardCompletedFragment instance,
      JobOfferRewardCompletedPresenter presenter) {
    instance.presenter = presenter;
  }
}
