/*
 * Supplies ApplicationHistoryApi by calling JobOfferApiModule.provideJobApplicationApi on every
 * get() and rejects null.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.career.ApplicationHistoryApi;

public final class JobApplicationApiFactory implements Factory<ApplicationHistoryApi> {
    private final JobOfferApiModule module;

    public JobApplicationApiFactory(JobOfferApiModule jobOfferApiModule) {
        this.module = jobOfferApiModule;
    }

    @Override
    public ApplicationHistoryApi get() {
        return provideJobApplicationApi(this.module);
    }

    public static JobApplicationApiFactory create(JobOfferApiModule jobOfferApiModule) {
        return new JobApplicationApiFactory(jobOfferApiModule);
    }

    /**
     * The return type is ApplicationHistoryApi, so injection sites must ask for
     * ApplicationHistoryApi to get this value.
     */
    public static ApplicationHistoryApi provideJobApplicationApi(JobOfferApiModule jobOfferApiModule) {
        return Preconditions.checkNotNullFromProvides(jobOfferApiModule.provideJobApplicationApi());
    }
}
