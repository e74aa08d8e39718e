/*
 * Gives a JobOfferFragment its presenter. injectMembers takes a JobOfferPresenter from the held
 * Provider and stores it through injectPresenter.
 */
package kr.co.lantadex.ui.career.offer.list;

public final class JobOfferFragmentMembersInjector implements dagger.MembersInjector<JobOfferFragment> {
  private final javax.inject.Provider<JobOfferPresenter> presenterProvider;

  public JobOfferFragmentMembersInjector(javax.inject.Provider<JobOfferPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<JobOfferFragment> create(javax.inject.Provider<JobOfferPresenter> presenterProvider) {
    return new JobOfferFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JobOfferFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so callers can set the presenter without an injector instance. It overwrites any
   * presenter already in the field.
   */
  public static void injectPresenter(JobOfferFragment instance, JobOfferPresenter presenter) {
    instance.presenter = presenter;
  }
}
