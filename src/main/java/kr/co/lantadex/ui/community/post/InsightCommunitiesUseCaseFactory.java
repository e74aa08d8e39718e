/*
 * Supplies an InsightCommunityQuery for the post-creation screen by passing an
 * InsightCommunityUseCase to PostCreateModule.provideGetInsightCommunitiesUseCase. get() resolves
 * the use case from its provider on each call, then calls the static method, which invokes the
 * module and rejects a null result.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.community.InsightCommunityQuery;
import kr.co.lantadex.domain.usecase.community.InsightCommunityUseCase;

public final class InsightCommunitiesUseCaseFactory implements Factory<InsightCommunityQuery> {
    private final PostCreateModule module;

    /**
     * Held as a Provider rather than an instance, so resolving the use case waits until get() is
     * called.
     */
    private final Provider<InsightCommunityUseCase> useCaseProvider;

    public InsightCommunitiesUseCaseFactory(PostCreateModule module,
                                            Provider<InsightCommunityUseCase> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public InsightCommunityQuery get() {
        return provideGetInsightCommunitiesUseCase(module, useCaseProvider.get());
    }

    public static InsightCommunitiesUseCaseFactory create(PostCreateModule module,
                                                          Provider<InsightCommunityUseCase> useCaseProvider) {
        return new InsightCommunitiesUseCaseFactory(module, useCaseProvider);
    }

    public static InsightCommunityQuery provideGetInsightCommunitiesUseCase(PostCreateModule module,
                                                                            InsightCommunityUseCase useCase) {
        // The module's return value is passed through checkNotNullFromProvides, so a null ends in
        // a NullPointerException instead of an empty query being injected.
        return Preconditions.checkNotNullFromProvides(module.provideGetInsightCommunitiesUseCase(useCase));
    }
}
