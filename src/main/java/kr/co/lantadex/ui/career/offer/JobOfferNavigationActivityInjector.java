/*
 * Sets the schedulers field of a JobOfferNavigationActivity from a Provider of SchedulerProvider
 * when injectMembers runs. injectSchedulers does the single assignment and can be called on its
 * own.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class JobOfferNavigationActivityInjector implements MembersInjector<JobOfferNavigationActivity> {
  private final Provider<SchedulerProvider> schedulersProvider;

  public JobOfferNavigationActivityInjector(Provider<SchedulerProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<JobOfferNavigationActivity> create(
      Provider<SchedulerProvider> schedulersProvider) {
    return new JobOfferNavigationActivityInjector(schedulersProvider);
  }

  @Override
  public void injectMembers(JobOfferNavigationActivity instance) {
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private and, unless it is public, must
   * stay in this package.
   */
  public static void injectSchedulers(JobOfferNavigationActivity instance,
      SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
