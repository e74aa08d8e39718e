/*
 * Supplies an InsightCommunityCheck for the post-detail screen by passing an
 * InsightCommunityChecker to CommunityPostDetailModule.provideHasInsightCommunitiesUseCase. The
 * checker provider is stored at construction and resolved in get(), which then calls the static
 * method. That method invokes the module and throws if the module returns null.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.community.InsightCommunityCheck;
import kr.co.lantadex.domain.usecase.community.InsightCommunityChecker;

public final class PostHasInsightFactory implements Factory<InsightCommunityCheck> {
    private final CommunityPostDetailModule module;

    /**
     * Resolved on each get(), so whether the same checker is reused is up to the provider's scope.
     */
    private final Provider<InsightCommunityChecker> useCaseProvider;

    public PostHasInsightFactory(CommunityPostDetailModule module,
                                 Provider<InsightCommunityChecker> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public InsightCommunityCheck get() {
        return provideHasInsightCommunitiesUseCase(module, useCaseProvider.get());
    }

    public static PostHasInsightFactory create(CommunityPostDetailModule module,
                                               Provider<InsightCommunityChecker> useCaseProvider) {
        return new PostHasInsightFactory(module, useCaseProvider);
    }

    public static InsightCommunityCheck provideHasInsightCommunitiesUseCase(CommunityPostDetailModule module,
                                                                            InsightCommunityChecker
                                                                                    insightCommunityChecker) {
        // The module may return the checker as is or wrap it. In both cases a null result is
        // rejected here.
        return Preconditions.checkNotNullFromProvides(module.provideHasInsightCommunitiesUseCase(
                insightCommunityChecker));
    }
}
