package kr.co.lantadex.dagger.api.provider;

import com.lantadex.data.remote.api.profile.ProfileApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ProfileApi from BasicApiModule. get() calls the module on every request.
 */
public final class ProfileApiFactory2 implements Factory<ProfileApi> {
    private final BasicApiModule module;

    public ProfileApiFactory2(BasicApiModule basicApiModule) {
        this.module = basicApiModule;
    }

    @Override
    public ProfileApi get() {
        return provideProfileApi(this.module);
    }

    public static ProfileApiFactory2 create(BasicApiModule basicApiModule) {
        return new ProfileApiFactory2(basicApiModule);
    }

    public static ProfileApi provideProfileApi(BasicApiModule basicApiModule) {
        // A null from the module throws NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(basicApiModule.provideProfileApi());
    }
}
