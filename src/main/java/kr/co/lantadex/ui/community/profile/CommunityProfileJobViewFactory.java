/*
 * Supplies a JobCategorySearchView by passing the current InjectionActivity to
 * CommunityProfileSearchJobCategoryModule.provideView. get looks up the activity from its Provider
 * on each call, so no view is cached here. The static provideView can be called without a factory
 * instance, and create wraps the constructor.
 */
package kr.co.lantadex.ui.community.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.profile.job.JobCategorySearchPresenter.JobCategorySearchView;

public final class CommunityProfileJobViewFactory implements Factory<JobCategorySearchView> {
  private final CommunityProfileSearchJobCategoryModule module;

  private final Provider<InjectionActivity> activityProvider;

  public CommunityProfileJobViewFactory(CommunityProfileSearchJobCategoryModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public JobCategorySearchView get() {
    return provideView(module, activityProvider.get());
  }

  public static CommunityProfileJobViewFactory create(
      CommunityProfileSearchJobCategoryModule module,
      Provider<InjectionActivity> activityProvider) {
    return new CommunityProfileJobViewFactory(module, activityProvider);
  }

  public static JobCategorySearchView provideView(CommunityProfileSearchJobCategoryModule instance,
      InjectionActivity activity) {
    // A null return from the module's provideView is turned into a NullPointerException here
    // instead of being handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
