/*
 * Dagger members injector for MybookCareerBannerView. It fills the view's scheduler,
 * resourceManager and jobOfferHelper fields from three providers. injectMembers asks each provider
 * for a value on every call, always in the same order: scheduler, resource manager, job offer
 * source. The static inject methods let a caller set a single field from an instance it already
 * holds. Every field is assigned directly, so none of them may be private in the view.
 */
package kr.co.lantadex.ui.mybook;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.career.JobOfferDataSource;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class MybookCareerBannerViewMembersInjector implements MembersInjector<MybookCareerBannerView> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ResourceProvider> resourceManagerProvider;

  private final Provider<JobOfferDataSource> jobOfferHelperProvider;

  /**
   * The providers are stored as given and are not queried until injectMembers runs.
   */
  public MybookCareerBannerViewMembersInjector(Provider<SchedulerProvider> schedulerProvider,
      Provider<ResourceProvider> resourceManagerProvider,
      Provider<JobOfferDataSource> jobOfferHelperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.jobOfferHelperProvider = jobOfferHelperProvider;
  }

  public static MembersInjector<MybookCareerBannerView> create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ResourceProvider> resourceManagerProvider,
      Provider<JobOfferDataSource> jobOfferHelperProvider) {
    return new MybookCareerBannerViewMembersInjector(schedulerProvider, resourceManagerProvider, jobOfferHelperProvider);
  }

  @Override
  public void injectMembers(MybookCareerBannerView instance) {
    // These assignments are independent, so a failure in one provider stops the later ones from
    // being set.
    injectScheduler(instance, schedulerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectJobOfferHelper(instance, jobOfferHelperProvider.get());
  }

  public static void injectScheduler(MybookCareerBannerView instance,
      SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectResourceManager(MybookCareerBannerView instance,
      ResourceProvider resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectJobOfferHelper(MybookCareerBannerView instance,
      JobOfferDataSource jobOfferHelper) {
    instance.jobOfferHelper = jobOfferHelper;
  }
}
