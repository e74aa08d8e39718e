/*
 * Supplies the service-package MapApi through ServiceApiModule.provideMybookMapApi.
 * DramaMapApiFactory supplies the map-package MapApi, a different type with the same simple name.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.MapApi;

public final class MybookMapApiFactory implements Factory<MapApi> {
    private final ServiceApiModule module;

    public MybookMapApiFactory(ServiceApiModule serviceApiModule) {
        this.module = serviceApiModule;
    }

    @Override
    public MapApi get() {
        return provideMybookMapApi(this.module);
    }

    public static MybookMapApiFactory create(ServiceApiModule serviceApiModule) {
        return new MybookMapApiFactory(serviceApiModule);
    }

    /**
     * The return type follows the service-package import; a null from the module throws
     * NullPointerException.
     */
    public static MapApi provideMybookMapApi(ServiceApiModule serviceApiModule) {
        return Preconditions.checkNotNullFromProvides(serviceApiModule.provideMybookMapApi());
    }
}
