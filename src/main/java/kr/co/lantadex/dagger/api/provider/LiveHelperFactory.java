/*
 * Supplies the LiveApi retrofit service, which ServiceApiModule.provideLiveHelper gets from
 * RetrofitManager on every get().
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.LiveApi;

public final class LiveHelperFactory implements Factory<LiveApi> {
    private final ServiceApiModule module;

    public LiveHelperFactory(ServiceApiModule serviceApiModule) {
        this.module = serviceApiModule;
    }

    @Override
    public LiveApi get() {
        return provideLiveHelper(this.module);
    }

    public static LiveHelperFactory create(ServiceApiModule serviceApiModule) {
        return new LiveHelperFactory(serviceApiModule);
    }

    /**
     * A null from the module throws NullPointerException; nothing is cached, so each get() asks
     * RetrofitManager again.
     */
    public static LiveApi provideLiveHelper(ServiceApiModule serviceApiModule) {
        return Preconditions.checkNotNullFromProvides(serviceApiModule.provideLiveHelper());
    }
}
