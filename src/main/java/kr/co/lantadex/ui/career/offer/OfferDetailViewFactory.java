/*
 * Produces the JobOfferDetailView for the job offer detail presenter. Each get call takes an
 * InjectionActivity from a Provider and passes it to the module's provideView.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailPresenter;

public final class OfferDetailViewFactory implements Factory<JobOfferDetailPresenter.JobOfferDetailView> {
  /**
   * The module instance is held for the factory's life and reused by every get call; only the
   * activity is fetched again.
   */
  private final JobOfferDetailModule module;

  private final Provider<InjectionActivity> activityProvider;

  public OfferDetailViewFactory(JobOfferDetailModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public JobOfferDetailPresenter.JobOfferDetailView get() {
    return provideView(module, activityProvider.get());
  }

  public static OfferDetailViewFactory create(JobOfferDetailModule module,
      Provider<InjectionActivity> activityProvider) {
    return new OfferDetailViewFactory(module, activityProvider);
  }

  /**
   * The non-null check on the module's result makes a null view fail here.
   */
  public static JobOfferDetailPresenter.JobOfferDetailView provideView(JobOfferDetailModule instance,
      InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
