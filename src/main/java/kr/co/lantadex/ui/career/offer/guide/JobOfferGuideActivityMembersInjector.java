/*
 * Fills the presenter field of a JobOfferGuideActivity. injectMembers pulls one
 * JobOfferGuidePresenter from the stored Provider and passes it to injectPresenter, which writes
 * the field directly.
 */
package kr.co.lantadex.ui.career.offer.guide;

public final class JobOfferGuideActivityMembersInjector implements dagger.MembersInjector<JobOfferGuideActivity> {
  private final javax.inject.Provider<JobOfferGuidePresenter> presenterProvider;

  public JobOfferGuideActivityMembersInjector(javax.inject.Provider<JobOfferGuidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<JobOfferGuideActivity> create(javax.inject.Provider<JobOfferGuidePresenter> presenterProvider) {
    return new JobOfferGuideActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JobOfferGuideActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(JobOfferGuideActivity instance, JobOfferGuidePresenter presenter) {
    // This is a direct field write, so the activity's presenter field must be visible from this
    // package. A null presenter is stored as is.
    instance.presenter = presenter;
  }
}
