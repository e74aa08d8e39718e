/*
 * Injects two fields into a JobOfferGuideNavigationActivity: an ExpertOptionsSource into
 * expertDownloader and a SchedulerProvider into scheduler. Both Providers are held from
 * construction, and injectMembers asks each one for a value and passes it to the matching static
 * setter. The static setters can also be called on their own to set one field without touching the
 * other.
 */
package kr.co.lantadex.ui.career.offer.guide;

import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class JobOfferGuideNavigationActivityMembersInjector implements dagger.MembersInjector<JobOfferGuideNavigationActivity> {
  private final javax.inject.Provider<ExpertOptionsSource> expertDownloaderProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public JobOfferGuideNavigationActivityMembersInjector(
      javax.inject.Provider<ExpertOptionsSource> expertDownloaderProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.expertDownloaderProvider = expertDownloaderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static dagger.MembersInjector<JobOfferGuideNavigationActivity> create(
      javax.inject.Provider<ExpertOptionsSource> expertDownloaderProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new JobOfferGuideNavigationActivityMembersInjector(expertDownloaderProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(JobOfferGuideNavigationActivity instance) {
    // The downloader is fetched and set before the scheduler. If the scheduler provider then
    // throws, the activity keeps the new expertDownloader and its scheduler is left untouched.
    injectExpertDownloader(instance, expertDownloaderProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectExpertDownloader(JobOfferGuideNavigationActivity instance, ExpertOptionsSource expertDownloader) {
    instance.expertDownloader = expertDownloader;
  }

  public static void injectScheduler(JobOfferGuideNavigationActivity instance, SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }
}
