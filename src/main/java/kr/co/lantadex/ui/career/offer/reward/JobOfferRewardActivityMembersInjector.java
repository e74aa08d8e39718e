/*
 * Wires a JobOfferRewardPresenter into a JobOfferRewardActivity. injectMembers fetches the
 * presenter from the stored Provider and hands it to injectPresenter, which does the field write.
 */
package kr.co.lantadex.ui.career.offer.reward;

public final class JobOfferRewardActivityMembersInjector implements dagger.MembersInjector<JobOfferRewardActivity> {
  /**
   * Kept as a Provider rather than resolved at construction, so the presenter is requested only
   * when injectMembers runs.
   */
  private final javax.inject.Provider<JobOfferRewardPresenter> presenterProvider;

  public JobOfferRewardActivityMembersInjector(javax.inject.Provider<JobOfferRewardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<JobOfferRewardActivity> create(
      javax.inject.Provider<JobOfferRewardPresenter> presenterProvider) {
    return new JobOfferRewardActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JobOfferRewardActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(JobOfferRewardActivity instance,
      JobOfferRewardPresenter presenter) {
    instance.presenter = presenter;
  }
}
