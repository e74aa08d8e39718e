/*
 * Dagger factory for JobOfferReportSource: each get() requests a JobOfferReportService from its
 * provider and passes it to ExpertModule.provideCareerJobOfferReportGuide, with no caching between
 * calls.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.JobOfferReportSource;
import kr.co.lantadex.data.retrofit.openprofile.JobOfferReportService;

public final class CareerJobOfferReportGuideFactory implements Factory<JobOfferReportSource> {
    private final ExpertModule module;
    private final Provider<JobOfferReportService> provider;

    public CareerJobOfferReportGuideFactory(ExpertModule expertModule, Provider<JobOfferReportService> provider) {
        this.module = expertModule;
        this.provider = provider;
    }

    @Override
    public JobOfferReportSource get() {
        return provideCareerJobOfferReportGuide(this.module, this.provider.get());
    }

    /**
     * Only stores the module and provider; nothing is resolved or built until get().
     */
    public static CareerJobOfferReportGuideFactory create(ExpertModule expertModule, Provider<JobOfferReportService> provider) {
        return new CareerJobOfferReportGuideFactory(expertModule, provider);
    }

    /**
     * Usable without a factory instance; Preconditions.checkNotNullFromProvides throws
     * NullPointerException if the module returns null.
     */
    public static JobOfferReportSource provideCareerJobOfferReportGuide(ExpertModule instance, JobOfferReportService service) {
        return Preconditions.checkNotNullFromProvides(instance.provideCareerJobOfferReportGuide(service));
    }
}
