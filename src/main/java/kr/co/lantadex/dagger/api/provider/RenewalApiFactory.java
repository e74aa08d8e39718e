/*
 * Supplies RenewalService from the retrofit renewal package by calling
 * BasicApiModule.provideRenewalApi on every get(), and rejects a null result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.renewal.RenewalService;

public final class RenewalApiFactory implements Factory<RenewalService> {
    private final BasicApiModule module;

    public RenewalApiFactory(BasicApiModule basicApiModule) {
        this.module = basicApiModule;
    }

    @Override
    public RenewalService get() {
        return provideRenewalApi(this.module);
    }

    public static RenewalApiFactory create(BasicApiModule basicApiModule) {
        return new RenewalApiFactory(basicApiModule);
    }

    /**
     * The type supplied is RenewalService, so injection sites ask for RenewalService rather than a
     * type named after this method.
     */
    public static RenewalService provideRenewalApi(BasicApiModule basicApiModule) {
        return Preconditions.checkNotNullFromProvides(basicApiModule.provideRenewalApi());
    }
}
