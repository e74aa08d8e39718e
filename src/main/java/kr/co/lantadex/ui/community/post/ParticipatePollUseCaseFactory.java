/*
 * Supplies a PollVoteUseCase for the post-detail screen by passing a PollContract to
 * CommunityPostDetailModule.provideParticipateInPollUseCase. get() resolves the contract on each
 * call and delegates to the static method, which throws if the module returns null.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.PollContract;
import kr.co.lantadex.domain.usecase.community.PollVoteUseCase;

public final class ParticipatePollUseCaseFactory implements Factory<PollVoteUseCase> {
    private final CommunityPostDetailModule module;

    /**
     * Resolved only inside get(). This factory's construction therefore does not touch the poll
     * contract.
     */
    private final Provider<PollContract> pollHelperProvider;

    public ParticipatePollUseCaseFactory(CommunityPostDetailModule module,
                                         Provider<PollContract> pollHelperProvider) {
        this.module = module;
        this.pollHelperProvider = pollHelperProvider;
    }

    @Override
    public PollVoteUseCase get() {
        return provideParticipateInPollUseCase(module, pollHelperProvider.get());
    }

    public static ParticipatePollUseCaseFactory create(CommunityPostDetailModule module,
                                                       Provider<PollContract> pollHelperProvider) {
        return new ParticipatePollUseCaseFactory(module, pollHelperProvider);
    }

    public static PollVoteUseCase provideParticipateInPollUseCase(CommunityPostDetailModule module,
                                                                  PollContract helper) {
        // The check guards the module's result, not the helper argument.
        return Preconditions.checkNotNullFromProvides(module.provideParticipateInPollUseCase(helper));
    }
}
