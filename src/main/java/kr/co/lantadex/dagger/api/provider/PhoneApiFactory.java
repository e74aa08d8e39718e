/*
 * Supplies PhoneApi by calling AuthApiModule.providePhoneApi, which uses RetrofitManager, on every
 * get(), and rejects a null result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.PhoneApi;

public final class PhoneApiFactory implements Factory<PhoneApi> {
    private final AuthApiModule module;

    public PhoneApiFactory(AuthApiModule authApiModule) {
        this.module = authApiModule;
    }

    @Override
    public PhoneApi get() {
        return providePhoneApi(this.module);
    }

    public static PhoneApiFactory create(AuthApiModule authApiModule) {
        return new PhoneApiFactory(authApiModule);
    }

    /**
     * A null from the module throws NullPointerException; nothing is cached between calls.
     */
    public static PhoneApi providePhoneApi(AuthApiModule authApiModule) {
        return Preconditions.checkNotNullFromProvides(authApiModule.providePhoneApi());
    }
}
