/*
 * Supplies EstimatedPositionGroupApi through AuthApiModule, whose method builds it with
 * MainApiFactory.INSTANCE, unlike the other AuthApiModule services.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.EstimatedPositionGroupApi;

public final class EstimatedPositionGroupApiFactory implements Factory<EstimatedPositionGroupApi> {
    private final AuthApiModule module;

    public EstimatedPositionGroupApiFactory(AuthApiModule authApiModule) {
        this.module = authApiModule;
    }

    @Override
    public EstimatedPositionGroupApi get() {
        return provideEstimatedPositionGroupApi(this.module);
    }

    public static EstimatedPositionGroupApiFactory create(AuthApiModule authApiModule) {
        return new EstimatedPositionGroupApiFactory(authApiModule);
    }

    /**
     * A null from the module throws NullPointerException; the factory adds no caching, so every
     * get() reaches MainApiFactory again.
     */
    public static EstimatedPositionGroupApi provideEstimatedPositionGroupApi(AuthApiModule authApiModule) {
        return Preconditions.checkNotNullFromProvides(authApiModule.provideEstimatedPositionGroupApi());
    }
}
