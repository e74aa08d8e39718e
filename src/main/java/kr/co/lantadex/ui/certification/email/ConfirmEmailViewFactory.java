package kr.co.lantadex.ui.certification.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;

/**
 * Provides ConfirmEmailPresenter.View by casting the injected InjectionActivity in the module.
 */
public final class ConfirmEmailViewFactory implements Factory<ConfirmEmailPresenter.View> {
  private final ConfirmEmailModule module;

  private final Provider<InjectionActivity> activityProvider;

  public ConfirmEmailViewFactory(
      ConfirmEmailModule module, Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConfirmEmailPresenter.View get() {
    return provideView(module, activityProvider.get());
  }

  public static ConfirmEmailViewFactory create(
      ConfirmEmailModule module, Provider<InjectionActivity> activityProvider) {
    return new ConfirmEmailViewFactory(module, activityProvider);
  }

  public static ConfirmEmailPresenter.View provideView(
      ConfirmEmailModule instance, InjectionActivity activity) {
    // A null result throws here. An activity that is not a ConfirmEmailPresenter.View already fails
    // in the module's cast.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
