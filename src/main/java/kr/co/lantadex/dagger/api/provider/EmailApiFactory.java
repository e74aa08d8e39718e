/*
 * Supplies EmailAuthApi by calling AuthApiModule.provideEmailAPi, which uses RetrofitManager, on
 * every get(), and rejects null.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.EmailAuthApi;

public final class EmailApiFactory implements Factory<EmailAuthApi> {
    private final AuthApiModule module;

    public EmailApiFactory(AuthApiModule authApiModule) {
        this.module = authApiModule;
    }

    @Override
    public EmailAuthApi get() {
        return provideEmailAPi(this.module);
    }

    public static EmailApiFactory create(AuthApiModule authApiModule) {
        return new EmailApiFactory(authApiModule);
    }

    /**
     * Static, so callers holding only the module can get the service; a null return throws
     * NullPointerException.
     */
    public static EmailAuthApi provideEmailAPi(AuthApiModule authApiModule) {
        return Preconditions.checkNotNullFromProvides(authApiModule.provideEmailAPi());
    }
}
