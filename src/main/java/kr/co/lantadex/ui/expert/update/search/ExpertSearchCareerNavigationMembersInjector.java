/*
 * Fills two fields of an ExpertSearchCareerNavigationActivity: an ExpertOptionsSource stored as
 * downloader and a SchedulerProvider stored as scheduler. injectMembers takes one of each from its
 * provider and assigns them through the two static inject methods, downloader first.
 */
package kr.co.lantadex.ui.expert.update.search;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ExpertSearchCareerNavigationMembersInjector implements MembersInjector<ExpertSearchCareerNavigationActivity> {
  /**
   * Yields ExpertOptionsSource instances, stored in the activity field named downloader.
   */
  private final Provider<ExpertOptionsSource> downloaderProvider;

  /**
   * A Provider of SchedulerProvider: each get returns a SchedulerProvider object, which the
   * activity keeps in its scheduler field.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ExpertSearchCareerNavigationMembersInjector(Provider<ExpertOptionsSource> downloaderProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.downloaderProvider = downloaderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ExpertSearchCareerNavigationActivity> create(
      Provider<ExpertOptionsSource> downloaderProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new ExpertSearchCareerNavigationMembersInjector(downloaderProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(ExpertSearchCareerNavigationActivity instance) {
    // Both providers are asked once per call; neither assignment reads the other field.
    injectDownloader(instance, downloaderProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectDownloader(ExpertSearchCareerNavigationActivity instance,
      ExpertOptionsSource downloader) {
    instance.downloader = downloader;
  }

  public static void injectScheduler(ExpertSearchCareerNavigationActivity instance,
      SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }
}
