/*
 * get resolves the InjectionActivity from its Provider each time and passes it, together with the
 * module, to the static provideView. The View therefore comes from whichever activity the provider
 * returns. The result of RecommendationModule.provideView is null-checked before it leaves the
 * factory.
 */
package kr.co.lantadex.ui.career.recommedation;

import kr.co.lantadex.dagger.injection.InjectionActivity;

/**
 * Supplies RecommendedJobPostingsPresenter.View from the current InjectionActivity via the
 * module's provideView.
 */
public final class RecommendationViewFactory implements dagger.internal.Factory<RecommendedJobPostingsPresenter.View> {
  private final RecommendationModule module;
  private final javax.inject.Provider<InjectionActivity> activityProvider;

  public RecommendationViewFactory(RecommendationModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RecommendedJobPostingsPresenter.View get() {
    return provideView(module, activityProvider.get());
  }

  public static RecommendationViewFactory create(RecommendationModule module,
      javax.inject.Provider<InjectionActivity> activityProvider) {
    return new RecommendationViewFactory(module, activityProvider);
  }

  public static RecommendedJobPostingsPresenter.View provideView(RecommendationModule module,
      InjectionActivity activity) {
    // A null View from the module throws a NullPointerException here, so no presenter receives a
    // null View from this factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView(activity));
  }
}
