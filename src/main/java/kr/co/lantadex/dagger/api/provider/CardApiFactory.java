/*
 * Supplies CardApi by calling ServiceApiModule.provideCardApi, which fetches it from
 * RetrofitManager, on every get(); a null result is rejected.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.CardApi;

public final class CardApiFactory implements Factory<CardApi> {
    private final ServiceApiModule module;

    public CardApiFactory(ServiceApiModule serviceApiModule) {
        this.module = serviceApiModule;
    }

    @Override
    public CardApi get() {
        return provideCardApi(this.module);
    }

    /**
     * Same as the constructor; neither checks the module for null, so a null module fails only at
     * the first get().
     */
    public static CardApiFactory create(ServiceApiModule serviceApiModule) {
        return new CardApiFactory(serviceApiModule);
    }

    public static CardApi provideCardApi(ServiceApiModule serviceApiModule) {
        return Preconditions.checkNotNullFromProvides(serviceApiModule.provideCardApi());
    }
}
