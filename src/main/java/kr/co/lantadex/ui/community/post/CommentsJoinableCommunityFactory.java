/*
 * Supplies a CommunityMembershipCheck for the comments screen by passing a
 * CommunityMembershipChecker to CommunityCommentsModule.provideIsJoinableCommunityUseCase. The
 * checker provider is stored at construction and resolved inside get(), which then calls the
 * static method. That method invokes the module and throws if the module returns null.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.community.CommunityMembershipCheck;
import kr.co.lantadex.domain.usecase.community.CommunityMembershipChecker;

public final class CommentsJoinableCommunityFactory implements Factory<CommunityMembershipCheck> {
    private final CommunityCommentsModule module;

    /**
     * Not resolved in the constructor, so a dependency that cannot be built fails only when get()
     * is first called.
     */
    private final Provider<CommunityMembershipChecker> useCaseProvider;

    public CommentsJoinableCommunityFactory(CommunityCommentsModule module,
                                            Provider<CommunityMembershipChecker> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public CommunityMembershipCheck get() {
        return provideIsJoinableCommunityUseCase(module, useCaseProvider.get());
    }

    public static CommentsJoinableCommunityFactory create(CommunityCommentsModule module,
                                                          Provider<CommunityMembershipChecker> useCaseProvider) {
        // Same result as the constructor. The provider is stored without being resolved.
        return new CommentsJoinableCommunityFactory(module, useCaseProvider);
    }

    public static CommunityMembershipCheck provideIsJoinableCommunityUseCase(CommunityCommentsModule module,
                                                                             CommunityMembershipChecker
                                                                                     communityMembershipChecker) {
        // A null check on the module's result turns a null into an immediate NullPointerException
        // rather than a later failure in the caller.
        return Preconditions.checkNotNullFromProvides(module.provideIsJoinableCommunityUseCase(
                communityMembershipChecker));
    }
}
