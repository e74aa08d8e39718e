/*
 * Supplies JobSeekingStatusChangePresenter.View values from
 * ExpertJobSeekingStatusChangeInducementModule. That module type also backs
 * UpdateProfileJobSeekingStatusUseCaseFactory and UpdateUpdateProfileUseCaseFactory. get pulls the
 * InjectionActivity from its provider and passes it, with the module, to provideView.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.jogseekingstatus.JobSeekingStatusChangePresenter;

public final class JobSeekingStatusViewFactory implements dagger.internal.Factory<JobSeekingStatusChangePresenter.View> {
  private final ExpertJobSeekingStatusChangeInducementModule module;

  private final javax.inject.Provider<InjectionActivity> activityProvider;

  public JobSeekingStatusViewFactory(
      ExpertJobSeekingStatusChangeInducementModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public JobSeekingStatusChangePresenter.View get() {
    return provideView(module, activityProvider.get());
  }

  /**
   * Only stores the two arguments; nothing is read from the provider until get is called.
   */
  public static JobSeekingStatusViewFactory create(
      ExpertJobSeekingStatusChangeInducementModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    return new JobSeekingStatusViewFactory(module, activityProvider);
  }

  /**
   * Proxies to {@link ExpertJobSeekingStatusChangeInducementModule#provideView(InjectionActivity)}.
   */
  public static JobSeekingStatusChangePresenter.View provideView(
      ExpertJobSeekingStatusChangeInducementModule instance,
       InjectionActivity activity) {
    // Throws a NullPointerException if the module returns null, so a null view never leaves get.
    return Preconditions.checkNotNullFromProvides(
        instance.provideView(activity));
  }
}
