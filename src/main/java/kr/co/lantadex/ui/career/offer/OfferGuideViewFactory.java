/*
 * Builds the JobOfferGuideView for the guide presenter. Each get call fetches an InjectionActivity
 * from its Provider and passes it, with JobOfferGuideModule, to provideView.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuidePresenter;

public final class OfferGuideViewFactory implements Factory<JobOfferGuidePresenter.JobOfferGuideView> {
  private final JobOfferGuideModule module;

  private final Provider<InjectionActivity> activityProvider;

  public OfferGuideViewFactory(JobOfferGuideModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public JobOfferGuidePresenter.JobOfferGuideView get() {
    return provideView(module, activityProvider.get());
  }

  public static OfferGuideViewFactory create(JobOfferGuideModule module,
      Provider<InjectionActivity> activityProvider) {
    return new OfferGuideViewFactory(module, activityProvider);
  }

  /**
   * Callable without a factory. If the module returns a null view, checkNotNullFromProvides throws
   * NullPointerException, so the view is never handed on as null.
   */
  public static JobOfferGuidePresenter.JobOfferGuideView provideView(JobOfferGuideModule instance,
      InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
