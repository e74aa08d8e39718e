/*
 * Supplies ProfileApi by calling BasicApiModule.provideProfileApi on every get() and rejects a
 * null result.
 */
package kr.co.lantadex.dagger.api.provider;

import com.lantadex.data.remote.api.profile.ProfileApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasicApiModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
    /**
     * Fixed at construction; the factory caches nothing, so each get() repeats the module call.
     */
    private final BasicApiModule module;

    public BasicApiModule_ProvideProfileApiFactory(BasicApiModule basicApiModule) {
        this.module = basicApiModule;
    }

    @Override
    public ProfileApi get() {
        return provideProfileApi(this.module);
    }

    public static BasicApiModule_ProvideProfileApiFactory create(BasicApiModule basicApiModule) {
        return new BasicApiModule_ProvideProfileApiFactory(basicApiModule);
    }

    public static ProfileApi provideProfileApi(BasicApiModule basicApiModule) {
        return Preconditions.checkNotNullFromProvides(basicApiModule.provideProfileApi());
    }
}
