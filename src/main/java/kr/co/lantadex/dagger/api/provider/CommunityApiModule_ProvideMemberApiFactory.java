/*
 * Lets the injection graph obtain a CommunityMembershipService by forwarding each request to
 * CommunityApiModule.provideMemberApi through a static, null-checked helper.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.community.CommunityMembershipService;

/**
 * Supplies CommunityMembershipService from CommunityApiModule.provideMemberApi.
 * Each get() calls the module again and keeps nothing.
 */
public final class CommunityApiModule_ProvideMemberApiFactory implements Factory<CommunityMembershipService> {
    private final CommunityApiModule module;

    /**
     * The module is not checked for null here; a null module fails only when get() first calls
     * into it.
     */
    public CommunityApiModule_ProvideMemberApiFactory(CommunityApiModule communityApiModule) {
        this.module = communityApiModule;
    }

    @Override
    public CommunityMembershipService get() {
        return provideMemberApi(this.module);
    }

    public static CommunityApiModule_ProvideMemberApiFactory create(CommunityApiModule communityApiModule) {
        return new CommunityApiModule_ProvideMemberApiFactory(communityApiModule);
    }

    public static CommunityMembershipService provideMemberApi(CommunityApiModule communityApiModule) {
        // A null from provideMemberApi is turned into a NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(communityApiModule.provideMemberApi());
    }
}
