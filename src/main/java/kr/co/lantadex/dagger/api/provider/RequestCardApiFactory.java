/*
 * Supplies CardRequestApi through ServiceApiModule.provideRequestCardApi, which fetches it from
 * RetrofitManager; each get() repeats the call.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.CardRequestApi;

public final class RequestCardApiFactory implements Factory<CardRequestApi> {
    private final ServiceApiModule module;

    public RequestCardApiFactory(ServiceApiModule serviceApiModule) {
        this.module = serviceApiModule;
    }

    @Override
    public CardRequestApi get() {
        return provideRequestCardApi(this.module);
    }

    public static RequestCardApiFactory create(ServiceApiModule serviceApiModule) {
        return new RequestCardApiFactory(serviceApiModule);
    }

    /**
     * A null from the module throws NullPointerException; the module field is never null-checked,
     * so a null module also fails here.
     */
    public static CardRequestApi provideRequestCardApi(ServiceApiModule serviceApiModule) {
        return Preconditions.checkNotNullFromProvides(serviceApiModule.provideRequestCardApi());
    }
}
