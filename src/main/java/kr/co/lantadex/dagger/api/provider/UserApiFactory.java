/*
 * Supplies UserApi by calling AuthApiModule.provideUserApi, which uses RetrofitManager, on every
 * get(), and rejects null.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.UserApi;

public final class UserApiFactory implements Factory<UserApi> {
    private final AuthApiModule module;

    public UserApiFactory(AuthApiModule authApiModule) {
        this.module = authApiModule;
    }

    @Override
    public UserApi get() {
        return provideUserApi(this.module);
    }

    public static UserApiFactory create(AuthApiModule authApiModule) {
        return new UserApiFactory(authApiModule);
    }

    /**
     * Static form that get() forwards to; it works with a module and no factory instance.
     */
    public static UserApi provideUserApi(AuthApiModule authApiModule) {
        return Preconditions.checkNotNullFromProvides(authApiModule.provideUserApi());
    }
}
