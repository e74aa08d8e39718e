/*
 * Supplies StackApi by calling ServiceApiModule.provideStackApi, which uses RetrofitManager, on
 * every get(), and rejects null.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.StackApi;

public final class StackApiFactory implements Factory<StackApi> {
    private final ServiceApiModule module;

    public StackApiFactory(ServiceApiModule serviceApiModule) {
        this.module = serviceApiModule;
    }

    @Override
    public StackApi get() {
        return provideStackApi(this.module);
    }

    public static StackApiFactory create(ServiceApiModule serviceApiModule) {
        return new StackApiFactory(serviceApiModule);
    }

    /**
     * A null from the module throws NullPointerException; the factory stores no instance, so every
     * call reaches the module.
     */
    public static StackApi provideStackApi(ServiceApiModule serviceApiModule) {
        return Preconditions.checkNotNullFromProvides(serviceApiModule.provideStackApi());
    }
}
