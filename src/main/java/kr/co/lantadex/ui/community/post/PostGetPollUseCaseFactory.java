/*
 * Supplies a PollLoader for the post-detail screen by passing a PollContract to
 * CommunityPostDetailModule.provideGetPollUseCase. get() resolves the contract on each call and
 * delegates to the static method, which rejects a null result from the module.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.PollContract;
import kr.co.lantadex.domain.usecase.community.PollLoader;

public final class PostGetPollUseCaseFactory implements Factory<PollLoader> {
    private final CommunityPostDetailModule module;

    /**
     * Kept as a Provider, so the poll contract is resolved only when get() runs.
     */
    private final Provider<PollContract> pollHelperProvider;

    public PostGetPollUseCaseFactory(CommunityPostDetailModule module,
                                     Provider<PollContract> pollHelperProvider) {
        this.module = module;
        this.pollHelperProvider = pollHelperProvider;
    }

    @Override
    public PollLoader get() {
        return provideGetPollUseCase(module, pollHelperProvider.get());
    }

    public static PostGetPollUseCaseFactory create(CommunityPostDetailModule module,
                                                   Provider<PollContract> pollHelperProvider) {
        return new PostGetPollUseCaseFactory(module, pollHelperProvider);
    }

    public static PollLoader provideGetPollUseCase(CommunityPostDetailModule module,
                                                   PollContract helper) {
        // A null from the module throws a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(module.provideGetPollUseCase(helper));
    }
}
