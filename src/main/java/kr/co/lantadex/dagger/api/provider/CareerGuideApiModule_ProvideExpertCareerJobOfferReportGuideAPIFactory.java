/*
 * Lets the injection graph obtain a JobOfferReportService: get() delegates to the static
 * provideExpertCareerJobOfferReportGuideAPI, which calls the CareerGuideApiModule and refuses a
 * null result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.openprofile.JobOfferReportService;

/**
 * Supplies JobOfferReportService from CareerGuideApiModule.provideExpertCareerJobOfferReportGuideAPI.
 * Each get() calls the module again and keeps nothing.
 */
public final class CareerGuideApiModule_ProvideExpertCareerJobOfferReportGuideAPIFactory implements Factory<JobOfferReportService> {
    /**
     * Held for the factory's lifetime; every get() goes back to this same module object.
     */
    private final CareerGuideApiModule module;

    public CareerGuideApiModule_ProvideExpertCareerJobOfferReportGuideAPIFactory(CareerGuideApiModule careerGuideApiModule) {
        this.module = careerGuideApiModule;
    }

    @Override
    public JobOfferReportService get() {
        return provideExpertCareerJobOfferReportGuideAPI(this.module);
    }

    /**
     * Equivalent to calling the constructor; the factory holds only the given module.
     */
    public static CareerGuideApiModule_ProvideExpertCareerJobOfferReportGuideAPIFactory create(CareerGuideApiModule careerGuideApiModule) {
        return new CareerGuideApiModule_ProvideExpertCareerJobOfferReportGuideAPIFactory(careerGuideApiModule);
    }

    public static JobOfferReportService provideExpertCareerJobOfferReportGuideAPI(CareerGuideApiModule careerGuideApiModule) {
        // A null from the module ends in a NullPointerException here rather than reaching an
        // injection site.
        return Preconditions.checkNotNullFromProvides(careerGuideApiModule.provideExpertCareerJobOfferReportGuideAPI());
    }
}
