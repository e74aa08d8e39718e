/*
 * Sets the presenter field of an UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity with
 * a JobCategoryCareerYearPresenter taken from a Dagger Provider. injectMembers obtains the
 * presenter and delegates to the static injectPresenter, which only assigns the field.
 */
package kr.co.lantadex.ui.expert.update.jobcategorycareeryear;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertJobCategoryCareerYearMembersInjector implements MembersInjector<UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity> {
    private final Provider<JobCategoryCareerYearPresenter> presenterProvider;

    public ExpertJobCategoryCareerYearMembersInjector(Provider<JobCategoryCareerYearPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity> create(Provider<JobCategoryCareerYearPresenter> presenterProvider) {
        return new ExpertJobCategoryCareerYearMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity instance) {
        // The provider is asked again for every injected activity; whether each call yields a new
        // presenter or a shared one depends on the scope the provider was built with.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity instance, JobCategoryCareerYearPresenter presenter) {
        instance.presenter = presenter;
    }
}
