/*
 * Supplies the CommunityDetailView by giving the current InjectionActivity to
 * CommunityUseCaseModule.provideView. This is the same module that CareerYearSelectUseCaseFactory
 * and InsightCommunityPermissionUseCaseFactory draw on, and nothing is cached between calls.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.detail.CommunityDetailPresenter.CommunityDetailView;

public final class DetailViewFactory implements Factory<CommunityDetailView> {
  private final CommunityUseCaseModule module;
  private final Provider<InjectionActivity> activityProvider;

  public DetailViewFactory(
      CommunityUseCaseModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CommunityDetailView get() {
    // The activity provider is queried on every call, and provideView null-checks the module's
    // result before it is returned.
    return provideView(module, activityProvider.get());
  }

  public static DetailViewFactory create(CommunityUseCaseModule module,
      Provider<InjectionActivity> activityProvider) {
    return new DetailViewFactory(module, activityProvider);
  }

  public static CommunityDetailView provideView(CommunityUseCaseModule instance,
      InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
