/*
 * Assigns a JobOfferRewardSubmitPresenter to a JobOfferRewardSubmitFragment. injectMembers asks
 * the held Provider for the presenter and passes it to injectPresenter, which writes the field.
 */
package kr.co.lantadex.ui.career.offer.reward.submit;

public final class JobOfferRewardSubmitFragmentMembersInjector implements dagger.MembersInjector<JobOfferRewardSubmitFragment> {
  private final javax.inject.Provider<JobOfferRewardSubmitPresenter> presenterProvider;

  public JobOfferRewardSubmitFragmentMembersInjector(
      javax.inject.Provider<JobOfferRewardSubmitPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<JobOfferRewardSubmitFragment> create(
      javax.inject.Provider<JobOfferRewardSubmitPresenter> presenterProvider) {
    return new JobOfferRewardSubmitFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JobOfferRewardSubmitFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(JobOfferRewardSubmitFragment instance,
      JobOfferRewardSubmitPresenter presenter) {
    // The write is a direct field access, not a setter, so the fragment's presenter field must be
    // reachable from this package.
    instance.presenter = presenter;
  }
}
