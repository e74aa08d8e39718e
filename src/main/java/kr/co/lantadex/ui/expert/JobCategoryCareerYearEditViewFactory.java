/*
 * Supplies the job category and career year view from
 * UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule, passing in the InjectionActivity the
 * provider returns. The create-profile, update-profile and estimated job category use case
 * factories here take the same module type, so this view and those use cases come from one module
 * type.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.jobcategorycareeryear.JobCategoryCareerYearPresenter.JobCategoryCareerYearView;

public final class JobCategoryCareerYearEditViewFactory implements Factory<JobCategoryCareerYearView> {
  private final UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule module;

  private final Provider<InjectionActivity> activityProvider;

  public JobCategoryCareerYearEditViewFactory(
      UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public JobCategoryCareerYearView get() {
    // The activity is fetched on each call.
    return provideView(module, activityProvider.get());
  }

  public static JobCategoryCareerYearEditViewFactory create(
      UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule module,
      Provider<InjectionActivity> activityProvider) {
    return new JobCategoryCareerYearEditViewFactory(module, activityProvider);
  }

  public static JobCategoryCareerYearView provideView(
      UpdateProfileWithEstimatedJobCategoriesAndCareerYearModule instance,
      InjectionActivity activity) {
    // A null view becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
