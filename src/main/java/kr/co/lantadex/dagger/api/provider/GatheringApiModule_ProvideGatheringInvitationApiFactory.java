package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.gathering.GatheringInviteService;

/**
 * Supplies GatheringInviteService from GatheringApiModule.provideGatheringInvitationApi.
 * Each get() calls the module again and keeps nothing.
 */
public final class GatheringApiModule_ProvideGatheringInvitationApiFactory implements Factory<GatheringInviteService> {
    private final GatheringApiModule module;

    public GatheringApiModule_ProvideGatheringInvitationApiFactory(GatheringApiModule gatheringApiModule) {
        this.module = gatheringApiModule;
    }

    @Override
    public GatheringInviteService get() {
        return provideGatheringInvitationApi(this.module);
    }

    public static GatheringApiModule_ProvideGatheringInvitationApiFactory create(GatheringApiModule gatheringApiModule) {
        return new GatheringApiModule_ProvideGatheringInvitationApiFactory(gatheringApiModule);
    }

    public static GatheringInviteService provideGatheringInvitationApi(GatheringApiModule gatheringApiModule) {
        // A null from the module throws NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(gatheringApiModule.provideGatheringInvitationApi());
    }
}
