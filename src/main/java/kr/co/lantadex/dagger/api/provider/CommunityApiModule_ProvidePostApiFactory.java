/*
 * Lets the injection graph obtain a PostService by calling CommunityApiModule.providePostApi each
 * time it is asked, with a null check on the result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.community.PostService;

/**
 * Supplies PostService from CommunityApiModule.providePostApi.
 * Each get() calls the module again and keeps nothing.
 */
public final class CommunityApiModule_ProvidePostApiFactory implements Factory<PostService> {
    /**
     * The same module serves every call; the factory adds no state of its own.
     */
    private final CommunityApiModule module;

    public CommunityApiModule_ProvidePostApiFactory(CommunityApiModule communityApiModule) {
        this.module = communityApiModule;
    }

    @Override
    public PostService get() {
        return providePostApi(this.module);
    }

    public static CommunityApiModule_ProvidePostApiFactory create(CommunityApiModule communityApiModule) {
        return new CommunityApiModule_ProvidePostApiFactory(communityApiModule);
    }

    public static PostService providePostApi(CommunityApiModule communityApiModule) {
        // checkNotNullFromProvides passes a non-null PostService through and throws a
        // NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(communityApiModule.providePostApi());
    }
}
