/*
 * Supplies JobSeekingStatusInducementPresenter's view by passing the current InjectionFragment to
 * EditProfileJobSeekingStatusWithGuideAfterSignUpModule. This is a different module from the one
 * JobSeekingViewFactory uses for the job-seeking status view.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.JobSeekingStatusInducementPresenter;

public final class JobSeekingDetailViewFactory implements Factory<JobSeekingStatusInducementPresenter.JobSeekingStatusInducementView> {
  private final EditProfileJobSeekingStatusWithGuideAfterSignUpModule module;

  private final Provider<InjectionFragment> fragment;

  public JobSeekingDetailViewFactory(
      EditProfileJobSeekingStatusWithGuideAfterSignUpModule module,
      Provider<InjectionFragment> fragment) {
    this.module = module;
    this.fragment = fragment;
  }

  @Override
  public JobSeekingStatusInducementPresenter.JobSeekingStatusInducementView get() {
    // The fragment provider is read on each call and the result is not cached, so repeated get()
    // calls ask the module again.
    return provideView(module, fragment.get());
  }

  public static JobSeekingDetailViewFactory create(
      EditProfileJobSeekingStatusWithGuideAfterSignUpModule module,
      Provider<InjectionFragment> fragment) {
    return new JobSeekingDetailViewFactory(module, fragment);
  }

  public static JobSeekingStatusInducementPresenter.JobSeekingStatusInducementView provideView(
      EditProfileJobSeekingStatusWithGuideAfterSignUpModule instance, InjectionFragment fragment) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
