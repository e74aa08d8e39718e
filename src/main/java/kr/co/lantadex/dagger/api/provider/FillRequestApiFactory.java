/*
 * Supplies FillRequestApi by calling JobOfferApiModule.provideFillRequestApi on every get() and
 * throws NullPointerException on a null result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.career.FillRequestApi;

public final class FillRequestApiFactory implements Factory<FillRequestApi> {
    /**
     * Held for the factory's lifetime; the constructor accepts null and leaves the failure to
     * get().
     */
    private final JobOfferApiModule module;

    public FillRequestApiFactory(JobOfferApiModule jobOfferApiModule) {
        this.module = jobOfferApiModule;
    }

    @Override
    public FillRequestApi get() {
        return provideFillRequestApi(this.module);
    }

    public static FillRequestApiFactory create(JobOfferApiModule jobOfferApiModule) {
        return new FillRequestApiFactory(jobOfferApiModule);
    }

    public static FillRequestApi provideFillRequestApi(JobOfferApiModule jobOfferApiModule) {
        return Preconditions.checkNotNullFromProvides(jobOfferApiModule.provideFillRequestApi());
    }
}
