/*
 * Supplies JobSeekingStatusPresenter's view by passing the current InjectionFragment to
 * EditProfileJobSeekingStatusAfterSignUpModule. The module reference is fixed when the factory is
 * built, while the fragment is resolved on every get().
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.JobSeekingStatusPresenter;

public final class JobSeekingViewFactory implements Factory<JobSeekingStatusPresenter.JobSeekingStatusView> {
  private final EditProfileJobSeekingStatusAfterSignUpModule module;

  private final Provider<InjectionFragment> fragment;

  public JobSeekingViewFactory(EditProfileJobSeekingStatusAfterSignUpModule module,
      Provider<InjectionFragment> fragment) {
    this.module = module;
    this.fragment = fragment;
  }

  @Override
  public JobSeekingStatusPresenter.JobSeekingStatusView get() {
    return provideView(module, fragment.get());
  }

  public static JobSeekingViewFactory create(EditProfileJobSeekingStatusAfterSignUpModule module,
      Provider<InjectionFragment> fragment) {
    // create() only wraps the constructor, and the module and provider are stored, not invoked, so
    // building the factory runs no module code.
    return new JobSeekingViewFactory(module, fragment);
  }

  public static JobSeekingStatusPresenter.JobSeekingStatusView provideView(
      EditProfileJobSeekingStatusAfterSignUpModule instance, InjectionFragment fragment) {
    // A null view from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
