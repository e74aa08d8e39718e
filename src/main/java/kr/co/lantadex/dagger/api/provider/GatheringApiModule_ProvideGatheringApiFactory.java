package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.gathering.GatheringService;

/**
 * Supplies GatheringService from GatheringApiModule.provideGatheringApi.
 * Each get() calls the module again and keeps nothing.
 */
public final class GatheringApiModule_ProvideGatheringApiFactory implements Factory<GatheringService> {
    private final GatheringApiModule module;

    public GatheringApiModule_ProvideGatheringApiFactory(GatheringApiModule gatheringApiModule) {
        this.module = gatheringApiModule;
    }

    @Override
    public GatheringService get() {
        return provideGatheringApi(this.module);
    }

    public static GatheringApiModule_ProvideGatheringApiFactory create(GatheringApiModule gatheringApiModule) {
        return new GatheringApiModule_ProvideGatheringApiFactory(gatheringApiModule);
    }

    public static GatheringService provideGatheringApi(GatheringApiModule gatheringApiModule) {
        // A null from the module throws NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(gatheringApiModule.provideGatheringApi());
    }
}
