/*
 * Supplies a CommentUseCase for the post-detail screen through CommunityPostDetailModule, built
 * from a scheduler provider, a comment repository, a nickname contract and an RxJava
 * CompositeSubscription. Four Provider handles are stored at construction, and get() feeds their
 * results to the static provide method. That method calls the module and rejects a null result.
 * Nothing is cached here, so repeated get() calls each ask the module for a use case.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.CommentRepository;
import kr.co.lantadex.data.helper.community.NicknameContract;
import kr.co.lantadex.ui.community.usecase.CommentUseCase;
import kr.co.lantadex.util.scheduler.SchedulerProvider;
import rx.subscriptions.CompositeSubscription;

public final class PostCommentEditorUseCaseFactory implements Factory<CommentUseCase> {
    private final CommunityPostDetailModule module;

    /**
     * The scheduler dependency is taken from a provider, leaving the choice of threads to whatever
     * that provider returns.
     */
    private final Provider<SchedulerProvider> utilProvider;

    private final Provider<CommentRepository> helperProvider;

    private final Provider<NicknameContract> dataHelperProvider;

    /**
     * Whether the CompositeSubscription is shared with other consumers or is new on each resolve
     * is decided by this provider's binding, not by this factory.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider;

    public PostCommentEditorUseCaseFactory(CommunityPostDetailModule module,
                                           Provider<SchedulerProvider> utilProvider,
                                           Provider<CommentRepository> helperProvider,
                                           Provider<NicknameContract> dataHelperProvider,
                                           Provider<CompositeSubscription> subscriptionsProvider) {
        this.module = module;
        this.utilProvider = utilProvider;
        this.helperProvider = helperProvider;
        this.dataHelperProvider = dataHelperProvider;
        this.subscriptionsProvider = subscriptionsProvider;
    }

    /**
     * All four providers, including the CompositeSubscription one, are resolved on each call before the module method
     * runs.
     */
    @Override
    public CommentUseCase get() {
        // Arguments are evaluated left to right, so scheduler, repository, nickname contract and
        // subscription are obtained in that order. An exception from an earlier provider stops the
        // later ones from being called.
        return provideCommentEditorUseCaseInteractor(
                module, utilProvider.get(), helperProvider.get(), dataHelperProvider.get(), subscriptionsProvider.get());
    }

    public static PostCommentEditorUseCaseFactory create(CommunityPostDetailModule module,
                                                         Provider<SchedulerProvider> utilProvider,
                                                         Provider<CommentRepository> helperProvider,
                                                         Provider<NicknameContract> dataHelperProvider,
                                                         Provider<CompositeSubscription> subscriptionsProvider) {
        // Equivalent to the constructor. The providers are stored unresolved and unchecked.
        return new PostCommentEditorUseCaseFactory(module,
                utilProvider,
                helperProvider,
                dataHelperProvider,
                subscriptionsProvider);
    }

    public static CommentUseCase provideCommentEditorUseCaseInteractor(CommunityPostDetailModule module,
                                                                       SchedulerProvider schedulerProvider,
                                                                       CommentRepository commentRepository,
                                                                       NicknameContract nicknameContract,
                                                                       CompositeSubscription compositeSubscription) {
        // Passes the resolved values straight to the module. A null return becomes a
        // NullPointerException here, so callers never receive a null use case.
        return Preconditions.checkNotNullFromProvides(module.provideCommentEditorUseCaseInteractor(
                schedulerProvider, commentRepository, nicknameContract, compositeSubscription));
    }
}
