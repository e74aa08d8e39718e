/*
 * Provides the FillRequestPresenter.FillRequestView by passing the current InjectionActivity to
 * FillRequestActivityModule.provideView. get resolves the activity from its Provider, then calls
 * the static provideView, which runs the module method and rejects a null result.
 */
package kr.co.lantadex.ui.career.request;

import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class FillRequestActivityViewFactory implements dagger.internal.Factory<FillRequestPresenter.FillRequestView> {
  private final FillRequestActivityModule module;
  private final javax.inject.Provider<InjectionActivity> activityProvider;

  public FillRequestActivityViewFactory(FillRequestActivityModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FillRequestPresenter.FillRequestView get() {
    return provideView(module, activityProvider.get());
  }

  public static FillRequestActivityViewFactory create(FillRequestActivityModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    return new FillRequestActivityViewFactory(module, activityProvider);
  }

  public static FillRequestPresenter.FillRequestView provideView(FillRequestActivityModule module,
      InjectionActivity activity) {
    // Throws a NullPointerException if provideView returns null, so a presenter never receives a
    // null FillRequestView from this factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView(activity));
  }
}
