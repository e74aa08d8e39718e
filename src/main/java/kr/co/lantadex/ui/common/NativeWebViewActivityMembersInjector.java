/*
 * Dagger members injector that sets the scheduler field of a NativeWebViewActivity. injectMembers
 * calls the Provider's get on each injection and passes the result to the static injectScheduler.
 * injectScheduler writes the field directly, so the field must not be private.
 */
package kr.co.lantadex.ui.common;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class NativeWebViewActivityMembersInjector implements MembersInjector<NativeWebViewActivity> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public NativeWebViewActivityMembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<NativeWebViewActivity> create(Provider<SchedulerProvider> schedulerProvider) {
    return new NativeWebViewActivityMembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(NativeWebViewActivity instance) {
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectScheduler(NativeWebViewActivity instance, SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }
}
