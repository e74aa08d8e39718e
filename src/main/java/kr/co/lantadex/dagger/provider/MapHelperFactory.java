/*
 * On every get, passes a DaumMapApi and a MapApi, each fetched from its provider, to
 * CardHelperModule.provideMapHelper. The static provideMapHelper makes the same module call for
 * callers that hold the module directly.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.data.retrofit.service.map.DaumMapApi;
import kr.co.lantadex.data.retrofit.service.map.MapApi;

/**
 * Supplies MapHelper from CardHelperModule using a DaumMapApi and a MapApi. The field named
 * configProvider holds the MapApi.
 */
public final class MapHelperFactory implements Factory<MapHelper> {
    private final CardHelperModule module;

    /**
     * Supplies the DaumMapApi, the first argument to the module method.
     */
    private final Provider<DaumMapApi> apiProvider;

    private final Provider<MapApi> configProvider;

    public MapHelperFactory(CardHelperModule module, Provider<DaumMapApi> apiProvider,
                            Provider<MapApi> configProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
    }

    /**
     * The DaumMapApi is fetched before the MapApi, and neither is cached here.
     */
    @Override
    public MapHelper get() {
        return provideMapHelper(module, apiProvider.get(), configProvider.get());
    }

    public static MapHelperFactory create(CardHelperModule module, Provider<DaumMapApi> apiProvider,
                                          Provider<MapApi> configProvider) {
        return new MapHelperFactory(module, apiProvider, configProvider);
    }

    /**
     * A null from the module surfaces as a NullPointerException at this point.
     */
    public static MapHelper provideMapHelper(CardHelperModule instance, DaumMapApi apiProvider,
                                             MapApi configProvider) {
        return Preconditions
                .checkNotNullFromProvides(instance.provideMapHelper(apiProvider, configProvider));
    }
}
