/*
 * Lets the injection graph obtain an InsightsCommunityService: the factory stores a
 * CommunityApiModule, and get() passes it to the static provideInsightCommunityApi, which calls
 * the module and null-checks the result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.community.InsightsCommunityService;

/**
 * Supplies InsightsCommunityService from CommunityApiModule.provideInsightCommunityApi.
 * Each get() calls the module again and keeps nothing.
 */
public final class CommunityApiModule_ProvideInsightCommunityApiFactory implements Factory<InsightsCommunityService> {
    /**
     * Set once by the constructor; the factory reads it but never replaces it.
     */
    private final CommunityApiModule module;

    public CommunityApiModule_ProvideInsightCommunityApiFactory(CommunityApiModule communityApiModule) {
        this.module = communityApiModule;
    }

    @Override
    public InsightsCommunityService get() {
        return provideInsightCommunityApi(this.module);
    }

    public static CommunityApiModule_ProvideInsightCommunityApiFactory create(CommunityApiModule communityApiModule) {
        return new CommunityApiModule_ProvideInsightCommunityApiFactory(communityApiModule);
    }

    /**
     * Usable without a factory instance; the module is asked afresh on each call, and a null
     * answer becomes a NullPointerException.
     */
    public static InsightsCommunityService provideInsightCommunityApi(CommunityApiModule communityApiModule) {
        return Preconditions.checkNotNullFromProvides(communityApiModule.provideInsightCommunityApi());
    }
}
