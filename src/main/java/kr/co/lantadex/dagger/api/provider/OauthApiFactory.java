/*
 * Supplies OauthApi by calling AuthApiModule.provideOauthApi, which uses RetrofitManager, on every
 * get(), and rejects null.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.OauthApi;

public final class OauthApiFactory implements Factory<OauthApi> {
    private final AuthApiModule module;

    public OauthApiFactory(AuthApiModule authApiModule) {
        this.module = authApiModule;
    }

    @Override
    public OauthApi get() {
        return provideOauthApi(this.module);
    }

    public static OauthApiFactory create(AuthApiModule authApiModule) {
        return new OauthApiFactory(authApiModule);
    }

    /**
     * Static, so a caller holding only an AuthApiModule can get the service without a factory.
     */
    public static OauthApi provideOauthApi(AuthApiModule authApiModule) {
        return Preconditions.checkNotNullFromProvides(authApiModule.provideOauthApi());
    }
}
