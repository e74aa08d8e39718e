/*
 * Supplies CardRawImageService from the retrofit research package by calling
 * ServiceApiModule.provideResearchAPI, which uses RetrofitManager, on every get().
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.research.CardRawImageService;

public final class ResearchApiFactory implements Factory<CardRawImageService> {
    private final ServiceApiModule module;

    public ResearchApiFactory(ServiceApiModule serviceApiModule) {
        this.module = serviceApiModule;
    }

    @Override
    public CardRawImageService get() {
        return provideResearchAPI(this.module);
    }

    public static ResearchApiFactory create(ServiceApiModule serviceApiModule) {
        return new ResearchApiFactory(serviceApiModule);
    }

    /**
     * Static form that get() calls; a null service throws NullPointerException instead of being
     * injected.
     */
    public static CardRawImageService provideResearchAPI(ServiceApiModule serviceApiModule) {
        return Preconditions.checkNotNullFromProvides(serviceApiModule.provideResearchAPI());
    }
}
