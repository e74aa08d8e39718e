/*
 * Dagger factory for GatheringHelper: get() resolves a GatheringMemberService and a
 * GatheringMemberMapper, in that order, and passes them to
 * GatheringModule.provideGatheringMemberHelper, returning the module's non-null result. Nothing is
 * cached, so each get() builds through the module again.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.gathering.GatheringHelper;
import kr.co.lantadex.data.mapper.gathering.GatheringMemberMapper;
import kr.co.lantadex.data.retrofit.gathering.GatheringMemberService;

public final class GatheringMemberHelperFactory implements Factory<GatheringHelper> {
    private final GatheringModule module;
    private final Provider<GatheringMemberMapper> secondProvider;
    private final Provider<GatheringMemberService> provider;

    /**
     * The service provider comes first in the parameters though the mapper field is declared
     * first; create uses the same parameter order.
     */
    public GatheringMemberHelperFactory(GatheringModule gatheringModule, Provider<GatheringMemberService> provider, Provider<GatheringMemberMapper> secondProvider) {
        this.module = gatheringModule;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public GatheringHelper get() {
        // The service is requested before the mapper because arguments are evaluated left to
        // right.
        return provideGatheringMemberHelper(this.module, this.provider.get(), this.secondProvider.get());
    }

    public static GatheringMemberHelperFactory create(GatheringModule gatheringModule, Provider<GatheringMemberService> provider, Provider<GatheringMemberMapper> secondProvider) {
        return new GatheringMemberHelperFactory(gatheringModule, provider, secondProvider);
    }

    /**
     * A null from the module throws NullPointerException instead of being returned.
     */
    public static GatheringHelper provideGatheringMemberHelper(GatheringModule instance, GatheringMemberService service, GatheringMemberMapper mapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideGatheringMemberHelper(service, mapper));
    }
}
