/*
 * Lets the injection graph obtain a CommunityService by calling
 * CommunityApiModule.provideCommunityApi through the static helper below, with a null check on the
 * way out.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.community.CommunityService;

/**
 * Supplies CommunityService from CommunityApiModule.provideCommunityApi.
 * Each get() calls the module again and keeps nothing.
 */
public final class CommunityApiModule_ProvideCommunityApiFactory implements Factory<CommunityService> {
    private final CommunityApiModule module;

    public CommunityApiModule_ProvideCommunityApiFactory(CommunityApiModule communityApiModule) {
        this.module = communityApiModule;
    }

    @Override
    public CommunityService get() {
        // Nothing is cached here, so whether callers share one CommunityService depends only on
        // what the module returns.
        return provideCommunityApi(this.module);
    }

    public static CommunityApiModule_ProvideCommunityApiFactory create(CommunityApiModule communityApiModule) {
        return new CommunityApiModule_ProvideCommunityApiFactory(communityApiModule);
    }

    public static CommunityService provideCommunityApi(CommunityApiModule communityApiModule) {
        // Throws a NullPointerException when the module yields null.
        return Preconditions.checkNotNullFromProvides(communityApiModule.provideCommunityApi());
    }
}
