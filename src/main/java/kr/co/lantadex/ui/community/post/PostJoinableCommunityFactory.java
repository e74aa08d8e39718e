/*
 * Supplies a CommunityMembershipCheck for the post-detail screen by passing a
 * CommunityMembershipChecker to CommunityPostDetailModule.provideIsJoinableCommunityUseCase. get()
 * resolves the checker from its provider and calls the static method, which invokes the module and
 * turns a null result into a NullPointerException.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.community.CommunityMembershipCheck;
import kr.co.lantadex.domain.usecase.community.CommunityMembershipChecker;

public final class PostJoinableCommunityFactory implements Factory<CommunityMembershipCheck> {
    private final CommunityPostDetailModule module;

    /**
     * Not resolved at construction, so a failure while building the checker appears only when
     * get() is first called.
     */
    private final Provider<CommunityMembershipChecker> useCaseProvider;

    public PostJoinableCommunityFactory(CommunityPostDetailModule module,
                                        Provider<CommunityMembershipChecker> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public CommunityMembershipCheck get() {
        return provideIsJoinableCommunityUseCase(module, useCaseProvider.get());
    }

    public static PostJoinableCommunityFactory create(CommunityPostDetailModule module,
                                                      Provider<CommunityMembershipChecker> useCaseProvider) {
        // Same result as the constructor. The provider is stored without being resolved or
        // checked.
        return new PostJoinableCommunityFactory(module, useCaseProvider);
    }

    public static CommunityMembershipCheck provideIsJoinableCommunityUseCase(CommunityPostDetailModule module,
                                                                             CommunityMembershipChecker
                                                                                     communityMembershipChecker) {
        // A null check on the module's result stops a null from being handed on.
        return Preconditions.checkNotNullFromProvides(module.provideIsJoinableCommunityUseCase(
                communityMembershipChecker));
    }
}
