/*
 * Supplies JobOfferApi by calling JobOfferApiModule.provideJobOfferApi on every get(); a null
 * result throws NullPointerException.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.career.JobOfferApi;

public final class JobOfferApiFactory implements Factory<JobOfferApi> {
    private final JobOfferApiModule module;

    public JobOfferApiFactory(JobOfferApiModule jobOfferApiModule) {
        this.module = jobOfferApiModule;
    }

    @Override
    public JobOfferApi get() {
        return provideJobOfferApi(this.module);
    }

    /**
     * Same as the constructor; the module is stored as given and is not checked until get().
     */
    public static JobOfferApiFactory create(JobOfferApiModule jobOfferApiModule) {
        return new JobOfferApiFactory(jobOfferApiModule);
    }

    public static JobOfferApi provideJobOfferApi(JobOfferApiModule jobOfferApiModule) {
        return Preconditions.checkNotNullFromProvides(jobOfferApiModule.provideJobOfferApi());
    }
}
