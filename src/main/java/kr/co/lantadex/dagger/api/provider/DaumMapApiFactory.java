/*
 * Supplies DaumMapApi from ServiceApiModule. It is the only service there built through
 * DaumApiFactory rather than RetrofitManager.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.map.DaumMapApi;

public final class DaumMapApiFactory implements Factory<DaumMapApi> {
    private final ServiceApiModule module;

    public DaumMapApiFactory(ServiceApiModule serviceApiModule) {
        this.module = serviceApiModule;
    }

    @Override
    public DaumMapApi get() {
        return provideDaumMapApi(this.module);
    }

    public static DaumMapApiFactory create(ServiceApiModule serviceApiModule) {
        return new DaumMapApiFactory(serviceApiModule);
    }

    /**
     * A null result throws NullPointerException from checkNotNullFromProvides.
     */
    public static DaumMapApi provideDaumMapApi(ServiceApiModule serviceApiModule) {
        return Preconditions.checkNotNullFromProvides(serviceApiModule.provideDaumMapApi());
    }
}
