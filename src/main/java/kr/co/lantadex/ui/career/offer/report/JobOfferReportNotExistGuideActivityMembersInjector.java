/*
 * Sets the presenter field of a JobOfferReportNotExistGuideActivity. The constructor, or create,
 * keeps a Provider of JobOfferReportNotExistGuidePresenter. Each injectMembers call takes one
 * presenter from it and writes it through injectPresenter.
 */
package kr.co.lantadex.ui.career.offer.report;

public final class JobOfferReportNotExistGuideActivityMembersInjector implements dagger.MembersInjector<JobOfferReportNotExistGuideActivity> {
  private final javax.inject.Provider<JobOfferReportNotExistGuidePresenter> presenterProvider;

  public JobOfferReportNotExistGuideActivityMembersInjector(
      javax.inject.Provider<JobOfferReportNotExistGuidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<JobOfferReportNotExistGuideActivity> create(
      javax.inject.Provider<JobOfferReportNotExistGuidePresenter> presenterProvider) {
    return new JobOfferReportNotExistGuideActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JobOfferReportNotExistGuideActivity instance) {
    // Nothing is cached here. A second call fetches from the provider again and replaces the
    // field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(JobOfferReportNotExistGuideActivity instance,
      JobOfferReportNotExistGuidePresenter presenter) {
    instance.presenter = presenter;
  }
}
