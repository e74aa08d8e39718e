/*
 * Supplies the CommunityJobCategoryView by handing the current InjectionActivity to
 * CommunityJobCategoryViewModule.provideView. get() runs that step on every request and fetches
 * the activity from its provider each time. The static create and provideView do the same work
 * without a constructed factory.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.profile.job.CommunityJobCategoryPresenter.CommunityJobCategoryView;

public final class JobProfileViewFactory implements Factory<CommunityJobCategoryView> {
  private final CommunityJobCategoryViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public JobProfileViewFactory(
      CommunityJobCategoryViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CommunityJobCategoryView get() {
    return provideView(module, activityProvider.get());
  }

  public static JobProfileViewFactory create(CommunityJobCategoryViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new JobProfileViewFactory(module, activityProvider);
  }

  public static CommunityJobCategoryView provideView(CommunityJobCategoryViewModule instance,
      InjectionActivity activity) {
    // Rejects a null view from the module with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
