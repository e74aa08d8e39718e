/*
 * Supplies the GreetingMailView that GreetingMailPresenter needs by asking
 * GreetingCandidatePreviewModule for it with the current BaseActivity. The module is fixed when
 * the factory is built. The activity is read from its provider on every get() before the call is
 * passed to the static provideView.
 */
package kr.co.lantadex.ui.greeting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public final class GreetingActivityViewProvider
    implements Factory<GreetingMailPresenter.GreetingMailView> {
  private final GreetingCandidatePreviewModule module;

  private final Provider<BaseActivity> activityProvider;

  public GreetingActivityViewProvider(
      GreetingCandidatePreviewModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GreetingMailPresenter.GreetingMailView get() {
    return provideView(module, activityProvider.get());
  }

  public static GreetingActivityViewProvider create(
      GreetingCandidatePreviewModule module, Provider<BaseActivity> activityProvider) {
    return new GreetingActivityViewProvider(module, activityProvider);
  }

  /** Proxies {@link GreetingCandidatePreviewModule#provideView(BaseActivity)}. */
  public static GreetingMailPresenter.GreetingMailView provideView(
      GreetingCandidatePreviewModule instance, BaseActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing view fails here and not later in the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
