/*
 * Supplies AccountApi by calling AuthApiModule.provideAuthApi, which gets it from RetrofitManager,
 * on every get(), and rejects a null result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.AccountApi;

public final class AuthApiFactory implements Factory<AccountApi> {
    private final AuthApiModule module;

    public AuthApiFactory(AuthApiModule authApiModule) {
        this.module = authApiModule;
    }

    @Override
    public AccountApi get() {
        return provideAuthApi(this.module);
    }

    public static AuthApiFactory create(AuthApiModule authApiModule) {
        return new AuthApiFactory(authApiModule);
    }

    /**
     * Static, so a caller holding only a module can get the value without a factory instance; a
     * null from the module throws NullPointerException here instead of reaching the injection
     * site.
     */
    public static AccountApi provideAuthApi(AuthApiModule authApiModule) {
        return Preconditions.checkNotNullFromProvides(authApiModule.provideAuthApi());
    }
}
