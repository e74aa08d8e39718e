/*
 * Supplies JobOfferMessageApi through JobOfferApiModule.provideJobOfferMessageApi. Each get()
 * calls it again because the factory keeps no instance.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.career.JobOfferMessageApi;

public final class JobOfferMessageApiFactory implements Factory<JobOfferMessageApi> {
    private final JobOfferApiModule module;

    public JobOfferMessageApiFactory(JobOfferApiModule jobOfferApiModule) {
        this.module = jobOfferApiModule;
    }

    @Override
    public JobOfferMessageApi get() {
        return provideJobOfferMessageApi(this.module);
    }

    public static JobOfferMessageApiFactory create(JobOfferApiModule jobOfferApiModule) {
        return new JobOfferMessageApiFactory(jobOfferApiModule);
    }

    /**
     * Static, so the value can be made from a module alone; checkNotNullFromProvides turns a null
     * return into NullPointerException.
     */
    public static JobOfferMessageApi provideJobOfferMessageApi(JobOfferApiModule jobOfferApiModule) {
        return Preconditions.checkNotNullFromProvides(jobOfferApiModule.provideJobOfferMessageApi());
    }
}
