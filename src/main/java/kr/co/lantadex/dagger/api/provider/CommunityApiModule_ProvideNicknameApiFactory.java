/*
 * Lets the injection graph obtain a NicknameService: get() hands the stored CommunityApiModule to
 * the static provideNicknameApi, which returns the module's result after a null check.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.community.NicknameService;

/**
 * Supplies NicknameService from CommunityApiModule.provideNicknameApi.
 * Each get() calls the module again and keeps nothing.
 */
public final class CommunityApiModule_ProvideNicknameApiFactory implements Factory<NicknameService> {
    private final CommunityApiModule module;

    public CommunityApiModule_ProvideNicknameApiFactory(CommunityApiModule communityApiModule) {
        this.module = communityApiModule;
    }

    @Override
    public NicknameService get() {
        // Delegates to the static method so that both entry points share the same null check.
        return provideNicknameApi(this.module);
    }

    /**
     * Builds a factory bound to the given module, the same as the constructor does.
     */
    public static CommunityApiModule_ProvideNicknameApiFactory create(CommunityApiModule communityApiModule) {
        return new CommunityApiModule_ProvideNicknameApiFactory(communityApiModule);
    }

    public static NicknameService provideNicknameApi(CommunityApiModule communityApiModule) {
        return Preconditions.checkNotNullFromProvides(communityApiModule.provideNicknameApi());
    }
}
