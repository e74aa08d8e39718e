/*
 * Dagger factory for GatheringInviteRepository: each get() resolves a GatheringInviteService and
 * passes it to GatheringModule.provideGatheringInvitationHelper, which builds the repository
 * returned after a non-null check. It holds no state besides the module and the provider.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.gathering.GatheringInviteRepository;
import kr.co.lantadex.data.retrofit.gathering.GatheringInviteService;

public final class GatheringInvitationHelperFactory implements Factory<GatheringInviteRepository> {
    private final GatheringModule module;
    private final Provider<GatheringInviteService> provider;

    public GatheringInvitationHelperFactory(GatheringModule gatheringModule, Provider<GatheringInviteService> provider) {
        this.module = gatheringModule;
        this.provider = provider;
    }

    @Override
    public GatheringInviteRepository get() {
        return provideGatheringInvitationHelper(this.module, this.provider.get());
    }

    /**
     * Stores the arguments only; the service provider is not touched until get() runs.
     */
    public static GatheringInvitationHelperFactory create(GatheringModule gatheringModule, Provider<GatheringInviteService> provider) {
        return new GatheringInvitationHelperFactory(gatheringModule, provider);
    }

    /**
     * NullPointerException is thrown if the module returns null.
     */
    public static GatheringInviteRepository provideGatheringInvitationHelper(GatheringModule instance, GatheringInviteService service) {
        return Preconditions.checkNotNullFromProvides(instance.provideGatheringInvitationHelper(service));
    }
}
