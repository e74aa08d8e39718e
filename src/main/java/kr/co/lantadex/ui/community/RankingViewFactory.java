/*
 * Supplies the RankingView by passing the current InjectionActivity to
 * CommunityRankingViewModule.provideView on every get() call. The static create builds the
 * factory, and the static provideView runs the module step for callers that already hold an
 * activity.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.ranking.RankingPresenter.RankingView;

public final class RankingViewFactory implements Factory<RankingView> {
  private final CommunityRankingViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public RankingViewFactory(
      CommunityRankingViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RankingView get() {
    return provideView(module, activityProvider.get());
  }

  public static RankingViewFactory create(
      CommunityRankingViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new RankingViewFactory(module, activityProvider);
  }

  public static RankingView provideView(CommunityRankingViewModule instance,
      InjectionActivity activity) {
    // The module's result is null-checked, so a null view throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
