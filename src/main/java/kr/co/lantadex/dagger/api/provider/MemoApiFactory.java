/*
 * Supplies StackMemoApi by calling ServiceApiModule.provideMemoApi, which asks RetrofitManager, on
 * every get(), and rejects null.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.StackMemoApi;

public final class MemoApiFactory implements Factory<StackMemoApi> {
    private final ServiceApiModule module;

    public MemoApiFactory(ServiceApiModule serviceApiModule) {
        this.module = serviceApiModule;
    }

    @Override
    public StackMemoApi get() {
        return provideMemoApi(this.module);
    }

    public static MemoApiFactory create(ServiceApiModule serviceApiModule) {
        return new MemoApiFactory(serviceApiModule);
    }

    /**
     * Static form that get() forwards to; a caller holding only a module can use it directly.
     */
    public static StackMemoApi provideMemoApi(ServiceApiModule serviceApiModule) {
        return Preconditions.checkNotNullFromProvides(serviceApiModule.provideMemoApi());
    }
}
