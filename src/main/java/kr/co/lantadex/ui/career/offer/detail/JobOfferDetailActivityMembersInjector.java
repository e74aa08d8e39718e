/*
 * Sets the presenter field of a JobOfferDetailActivity. injectMembers asks the stored Provider for
 * a JobOfferDetailPresenter and hands it to the static injectPresenter, which writes the field.
 */
package kr.co.lantadex.ui.career.offer.detail;

public final class JobOfferDetailActivityMembersInjector implements dagger.MembersInjector<JobOfferDetailActivity> {
  private final javax.inject.Provider<JobOfferDetailPresenter> presenterProvider;

  public JobOfferDetailActivityMembersInjector(javax.inject.Provider<JobOfferDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<JobOfferDetailActivity> create(javax.inject.Provider<JobOfferDetailPresenter> presenterProvider) {
    return new JobOfferDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JobOfferDetailActivity instance) {
    // Calls get on every injection, so each activity receives whatever the provider supplies at
    // that moment. Injecting the same activity twice replaces its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(JobOfferDetailActivity instance, JobOfferDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
