/*
 * Gives an UpdateProfileCompletedAfterSignUpFragment its SchedulerProvider by direct field
 * assignment from this class, so that field cannot be private or final.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class UpdateProfileCompletedFragmentMembersInjector implements MembersInjector<UpdateProfileCompletedAfterSignUpFragment> {
  private final Provider<SchedulerProvider> scheduler;

  public UpdateProfileCompletedFragmentMembersInjector(Provider<SchedulerProvider> scheduler) {
    this.scheduler = scheduler;
  }

  public static MembersInjector<UpdateProfileCompletedAfterSignUpFragment> create(
      Provider<SchedulerProvider> scheduler) {
    return new UpdateProfileCompletedFragmentMembersInjector(scheduler);
  }

  @Override
  public void injectMembers(UpdateProfileCompletedAfterSignUpFragment instance) {
    // The scheduler provider is resolved once per injection, so injecting again overwrites the
    // fragment's scheduler with the provider's current value.
    injectScheduler(instance, scheduler.get());
  }

  public static void injectScheduler(UpdateProfileCompletedAfterSignUpFragment instance,
      SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }
}
