package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.career.DashboardApi;

/**
 * Supplies the retrofit service DashboardApi from JobOfferApiModule. This is a different type from
 * the remote career DashboardApi that DashboardRemoteApiFactory provides.
 */
public final class DashboardApiFactory implements Factory<DashboardApi> {
    private final JobOfferApiModule module;

    public DashboardApiFactory(JobOfferApiModule jobOfferApiModule) {
        this.module = jobOfferApiModule;
    }

    @Override
    public DashboardApi get() {
        return provideDashboardApi(this.module);
    }

    public static DashboardApiFactory create(JobOfferApiModule jobOfferApiModule) {
        return new DashboardApiFactory(jobOfferApiModule);
    }

    public static DashboardApi provideDashboardApi(JobOfferApiModule jobOfferApiModule) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(jobOfferApiModule.provideDashboardApi());
    }
}
