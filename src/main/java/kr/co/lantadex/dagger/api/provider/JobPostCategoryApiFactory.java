/*
 * Supplies JobPostingCategoryApi by calling JobOfferApiModule.provideJobPostCategoryApi on every
 * get() and rejects a null result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.career.JobPostingCategoryApi;

public final class JobPostCategoryApiFactory implements Factory<JobPostingCategoryApi> {
    private final JobOfferApiModule module;

    public JobPostCategoryApiFactory(JobOfferApiModule jobOfferApiModule) {
        this.module = jobOfferApiModule;
    }

    @Override
    public JobPostingCategoryApi get() {
        return provideJobPostCategoryApi(this.module);
    }

    public static JobPostCategoryApiFactory create(JobOfferApiModule jobOfferApiModule) {
        return new JobPostCategoryApiFactory(jobOfferApiModule);
    }

    /**
     * The method says JobPostCategory but the returned type is JobPostingCategoryApi; when tracing
     * injections, search by the type.
     */
    public static JobPostingCategoryApi provideJobPostCategoryApi(JobOfferApiModule jobOfferApiModule) {
        return Preconditions.checkNotNullFromProvides(jobOfferApiModule.provideJobPostCategoryApi());
    }
}
