/*
 * Provides the view for JobOfferReportNotExistGuidePresenter, which JobOfferReportModule creates
 * from an InjectionActivity. The activity is taken from a Provider on each get call.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.career.offer.report.JobOfferReportNotExistGuidePresenter;

public final class OfferReportViewFactory implements Factory<JobOfferReportNotExistGuidePresenter.JobOfferReportNotExistGuideView> {
  private final JobOfferReportModule module;

  private final Provider<InjectionActivity> activityProvider;

  public OfferReportViewFactory(JobOfferReportModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public JobOfferReportNotExistGuidePresenter.JobOfferReportNotExistGuideView get() {
    return provideView(module, activityProvider.get());
  }

  public static OfferReportViewFactory create(JobOfferReportModule module,
      Provider<InjectionActivity> activityProvider) {
    return new OfferReportViewFactory(module, activityProvider);
  }

  /**
   * Static counterpart of get for callers that already hold the module and activity. If
   * provideView returns null, checkNotNullFromProvides throws NullPointerException, so the view is
   * never handed on as null.
   */
  public static JobOfferReportNotExistGuidePresenter.JobOfferReportNotExistGuideView provideView(
      JobOfferReportModule instance, InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
