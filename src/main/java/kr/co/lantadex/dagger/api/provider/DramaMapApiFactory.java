/*
 * Gives injection sites the map-package MapApi by calling ServiceApiModule.provideDramaMapApi and
 * rejecting null.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.map.MapApi;

/**
 * Supplies the map package MapApi, which ServiceApiModule builds through RetrofitManager. get()
 * calls the module each time.
 */
public final class DramaMapApiFactory implements Factory<MapApi> {
    private final ServiceApiModule module;

    public DramaMapApiFactory(ServiceApiModule serviceApiModule) {
        this.module = serviceApiModule;
    }

    @Override
    public MapApi get() {
        return provideDramaMapApi(this.module);
    }

    public static DramaMapApiFactory create(ServiceApiModule serviceApiModule) {
        return new DramaMapApiFactory(serviceApiModule);
    }

    /**
     * The import makes this return type the map-package MapApi; switching it to the
     * service-package MapApi would no longer match what provideDramaMapApi returns.
     */
    public static MapApi provideDramaMapApi(ServiceApiModule serviceApiModule) {
        return Preconditions.checkNotNullFromProvides(serviceApiModule.provideDramaMapApi());
    }
}
