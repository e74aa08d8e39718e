/*
 * Dagger factory for ExpertJobCategorySource: get() requests an EstimatedJobCategoryService from
 * its provider and passes it to ExpertModule.provideJobOfferReportEstimatedJobCategory, returning
 * the source once checked non-null. The factory keeps only the module and provider, so each get()
 * builds through the module again.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertJobCategorySource;
import kr.co.lantadex.data.retrofit.openprofile.EstimatedJobCategoryService;

public final class JobOfferReportEstimatedJobCategoryFactory implements Factory<ExpertJobCategorySource> {
    private final ExpertModule module;
    /**
     * Read on every get() rather than at construction.
     */
    private final Provider<EstimatedJobCategoryService> provider;

    public JobOfferReportEstimatedJobCategoryFactory(ExpertModule expertModule, Provider<EstimatedJobCategoryService> provider) {
        this.module = expertModule;
        this.provider = provider;
    }

    @Override
    public ExpertJobCategorySource get() {
        return provideJobOfferReportEstimatedJobCategory(this.module, this.provider.get());
    }

    public static JobOfferReportEstimatedJobCategoryFactory create(ExpertModule expertModule, Provider<EstimatedJobCategoryService> provider) {
        return new JobOfferReportEstimatedJobCategoryFactory(expertModule, provider);
    }

    /**
     * Static form for callers that already hold the service; a null module result throws
     * NullPointerException.
     */
    public static ExpertJobCategorySource provideJobOfferReportEstimatedJobCategory(ExpertModule instance, EstimatedJobCategoryService service) {
        return Preconditions.checkNotNullFromProvides(instance.provideJobOfferReportEstimatedJobCategory(service));
    }
}
