/*
 * Dagger factory for GatheringRepository: get() takes a GatheringService from its provider and
 * asks GatheringModule.provideGatheringHelper to build the repository, returning it only if
 * non-null.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.gathering.GatheringRepository;
import kr.co.lantadex.data.retrofit.gathering.GatheringService;

public final class GatheringHelperFactory implements Factory<GatheringRepository> {
    private final GatheringModule module;
    /**
     * Queried on every get(); the factory itself never reuses a service or repository between
     * calls.
     */
    private final Provider<GatheringService> provider;

    public GatheringHelperFactory(GatheringModule gatheringModule, Provider<GatheringService> provider) {
        this.module = gatheringModule;
        this.provider = provider;
    }

    @Override
    public GatheringRepository get() {
        return provideGatheringHelper(this.module, this.provider.get());
    }

    public static GatheringHelperFactory create(GatheringModule gatheringModule, Provider<GatheringService> provider) {
        return new GatheringHelperFactory(gatheringModule, provider);
    }

    /**
     * Static so it can be called with a resolved service and no factory; a null module result
     * throws NullPointerException.
     */
    public static GatheringRepository provideGatheringHelper(GatheringModule instance, GatheringService service) {
        return Preconditions.checkNotNullFromProvides(instance.provideGatheringHelper(service));
    }
}
