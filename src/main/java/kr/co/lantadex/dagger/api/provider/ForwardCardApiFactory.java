/*
 * Supplies CardForwardApi through ServiceApiModule.provideForwardCardApi, which gets it from
 * RetrofitManager; each get() repeats that call.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.CardForwardApi;

public final class ForwardCardApiFactory implements Factory<CardForwardApi> {
    private final ServiceApiModule module;

    public ForwardCardApiFactory(ServiceApiModule serviceApiModule) {
        this.module = serviceApiModule;
    }

    @Override
    public CardForwardApi get() {
        return provideForwardCardApi(this.module);
    }

    public static ForwardCardApiFactory create(ServiceApiModule serviceApiModule) {
        return new ForwardCardApiFactory(serviceApiModule);
    }

    /**
     * Static form used by get(); a null from the module throws NullPointerException instead of
     * being injected.
     */
    public static CardForwardApi provideForwardCardApi(ServiceApiModule serviceApiModule) {
        return Preconditions.checkNotNullFromProvides(serviceApiModule.provideForwardCardApi());
    }
}
