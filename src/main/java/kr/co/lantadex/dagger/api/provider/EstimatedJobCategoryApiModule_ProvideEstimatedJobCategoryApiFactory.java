package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.service.EstimatedJobCategoryApi;

/**
 * Supplies EstimatedJobCategoryApi from EstimatedJobCategoryApiModule.provideEstimatedJobCategoryApi.
 * Each get() calls the module again and keeps nothing.
 */
public final class EstimatedJobCategoryApiModule_ProvideEstimatedJobCategoryApiFactory implements Factory<EstimatedJobCategoryApi> {
    private final EstimatedJobCategoryApiModule module;

    public EstimatedJobCategoryApiModule_ProvideEstimatedJobCategoryApiFactory(EstimatedJobCategoryApiModule estimatedJobCategoryApiModule) {
        this.module = estimatedJobCategoryApiModule;
    }

    @Override
    public EstimatedJobCategoryApi get() {
        return provideEstimatedJobCategoryApi(this.module);
    }

    public static EstimatedJobCategoryApiModule_ProvideEstimatedJobCategoryApiFactory create(EstimatedJobCategoryApiModule estimatedJobCategoryApiModule) {
        return new EstimatedJobCategoryApiModule_ProvideEstimatedJobCategoryApiFactory(estimatedJobCategoryApiModule);
    }

    public static EstimatedJobCategoryApi provideEstimatedJobCategoryApi(EstimatedJobCategoryApiModule estimatedJobCategoryApiModule) {
        // A null from the module throws NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(estimatedJobCategoryApiModule.provideEstimatedJobCategoryApi());
    }
}
