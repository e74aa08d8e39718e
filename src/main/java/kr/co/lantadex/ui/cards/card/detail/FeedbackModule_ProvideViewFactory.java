/*
 * Dagger factory around FeedbackModule.provideView. On each get it pulls the activity from its
 * Provider and passes it, with the module, to the static provideView, which checks the result for
 * null.
 */
package kr.co.lantadex.ui.cards.card.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class FeedbackModule_ProvideViewFactory implements Factory<FeedbackPresenter.FeedbackView> {
  private final FeedbackModule module;

  private final Provider<InjectionActivity> activityProvider;

  public FeedbackModule_ProvideViewFactory(FeedbackModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FeedbackPresenter.FeedbackView get() {
    return provideView(module, activityProvider.get());
  }

  public static FeedbackModule_ProvideViewFactory create(FeedbackModule module,
      Provider<InjectionActivity> activityProvider) {
    return new FeedbackModule_ProvideViewFactory(module, activityProvider);
  }

  public static FeedbackPresenter.FeedbackView provideView(FeedbackModule instance, InjectionActivity activity) {
    // A null return from the @Provides method raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
