/*
 * Produces a RecommendationRepository by passing a RecommendationJobPostingApi to
 * CareerModule.provideRecommendationJobPostingHelper. get() supplies the module held since
 * construction and an API freshly taken from its Provider to the static
 * provideRecommendationJobPostingHelper. That static method can also be called directly by code
 * that already holds a module and an API, skipping the Provider.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.career.RecommendationRepository;
import kr.co.lantadex.data.retrofit.service.career.RecommendationJobPostingApi;

public final class RecommendationJobPostingHelperFactory implements Factory<RecommendationRepository> {
    private final CareerModule module;

    private final Provider<RecommendationJobPostingApi> provider;

    public RecommendationJobPostingHelperFactory(CareerModule module,
            Provider<RecommendationJobPostingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public RecommendationRepository get() {
        return provideRecommendationJobPostingHelper(module, provider.get());
    }

    public static RecommendationJobPostingHelperFactory create(CareerModule module,
            Provider<RecommendationJobPostingApi> provider) {
        return new RecommendationJobPostingHelperFactory(module, provider);
    }

    public static RecommendationRepository provideRecommendationJobPostingHelper(CareerModule instance,
            RecommendationJobPostingApi recommendationJobPostingApi) {
        // A null from the module throws a NullPointerException here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideRecommendationJobPostingHelper(recommendationJobPostingApi));
    }
}
