/*
 * Sets only the scheduler field of a FillRequestNavigationActivity. injectMembers fetches a
 * SchedulerProvider from the stored Provider and hands it to injectScheduler.
 */
package kr.co.lantadex.ui.career.request;

import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class FillRequestNavigationActivityMembersInjector implements dagger.MembersInjector<FillRequestNavigationActivity> {
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public FillRequestNavigationActivityMembersInjector(
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static dagger.MembersInjector<FillRequestNavigationActivity> create(
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new FillRequestNavigationActivityMembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(FillRequestNavigationActivity instance) {
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectScheduler(FillRequestNavigationActivity instance,
      SchedulerProvider scheduler) {
    // Direct field write with no null check. Any scheduler already set is replaced, and the
    // activity reads whatever value was last written here.
    instance.scheduler = scheduler;
  }
}
