/*
 * Lets the injection graph obtain an AdBannerApi: get() forwards to the static provideBannerApi,
 * which asks the module for the instance and rejects a null result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.AdBannerApi;

/**
 * Supplies AdBannerApi from BasicApiModule.provideBannerApi.
 * Each get() calls the module again and keeps nothing.
 */
public final class BasicApiModule_ProvideBannerApiFactory implements Factory<AdBannerApi> {
    /**
     * The module whose provideBannerApi builds each result; it is fixed at construction and never
     * replaced.
     */
    private final BasicApiModule module;

    public BasicApiModule_ProvideBannerApiFactory(BasicApiModule basicApiModule) {
        this.module = basicApiModule;
    }

    @Override
    public AdBannerApi get() {
        return provideBannerApi(this.module);
    }

    public static BasicApiModule_ProvideBannerApiFactory create(BasicApiModule basicApiModule) {
        return new BasicApiModule_ProvideBannerApiFactory(basicApiModule);
    }

    public static AdBannerApi provideBannerApi(BasicApiModule basicApiModule) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get() never hands out null.
        return Preconditions.checkNotNullFromProvides(basicApiModule.provideBannerApi());
    }
}
