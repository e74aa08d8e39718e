/*
 * Supplies an InsightCommunityCheck for the comments screen by passing an InsightCommunityChecker
 * to CommunityCommentsModule.provideHasInsightCommunitiesUseCase. get() resolves the checker from
 * its provider and delegates to the static method, which invokes the module and turns a null
 * result into a NullPointerException.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.community.InsightCommunityCheck;
import kr.co.lantadex.domain.usecase.community.InsightCommunityChecker;

public final class CommentsHasInsightFactory implements Factory<InsightCommunityCheck> {
    private final CommunityCommentsModule module;

    /**
     * Resolved on each get(), so whether the same checker instance is reused depends on this
     * provider's scope, not on this factory.
     */
    private final Provider<InsightCommunityChecker> useCaseProvider;

    public CommentsHasInsightFactory(CommunityCommentsModule module,
                                     Provider<InsightCommunityChecker> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public InsightCommunityCheck get() {
        return provideHasInsightCommunitiesUseCase(module, useCaseProvider.get());
    }

    public static CommentsHasInsightFactory create(CommunityCommentsModule module,
                                                   Provider<InsightCommunityChecker> useCaseProvider) {
        return new CommentsHasInsightFactory(module, useCaseProvider);
    }

    public static InsightCommunityCheck provideHasInsightCommunitiesUseCase(CommunityCommentsModule module,
                                                                            InsightCommunityChecker
                                                                                    insightCommunityChecker) {
        // The module can return the checker itself or wrap it; either way, a null result is
        // rejected here before anyone receives it.
        return Preconditions.checkNotNullFromProvides(module.provideHasInsightCommunitiesUseCase(
                insightCommunityChecker));
    }
}
