/*
 * Supplies a CommentUseCase for the comments screen through CommunityCommentsModule, from a
 * scheduler provider, a comment repository, a nickname contract and an RxJava
 * CompositeSubscription. Four Provider handles are stored at construction. get() resolves them and
 * passes them to the static provide method, which invokes the module and throws if it returns
 * null. Nothing is cached here, so each get() yields whatever the module builds from freshly
 * resolved dependencies.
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

public final class CommentsEditorUseCaseFactory implements Factory<CommentUseCase> {
    private final CommunityCommentsModule module;

    private final Provider<SchedulerProvider> utilProvider;

    private final Provider<CommentRepository> helperProvider;

    private final Provider<NicknameContract> dataHelperProvider;

    /**
     * The subscription container comes from its own provider rather than being created here.
     * Whether the use case shares it with other consumers therefore depends on how that provider
     * is scoped.
     */
    private final Provider<CompositeSubscription> subscriptionsProvider;

    public CommentsEditorUseCaseFactory(CommunityCommentsModule module,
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

    @Override
    public CommentUseCase get() {
        // The argument order must match the static method's parameters: scheduler, repository,
        // nickname contract, subscription. Because the four types differ, a swap fails to compile
        // rather than passing the wrong value. Arguments are evaluated left to right.
        return provideCommentEditorUseCaseInteractor(
                module, utilProvider.get(), helperProvider.get(), dataHelperProvider.get(), subscriptionsProvider.get());
    }

    public static CommentsEditorUseCaseFactory create(CommunityCommentsModule module,
                                                      Provider<SchedulerProvider> utilProvider,
                                                      Provider<CommentRepository> helperProvider,
                                                      Provider<NicknameContract> dataHelperProvider,
                                                      Provider<CompositeSubscription> subscriptionsProvider) {
        // Equivalent to calling the constructor directly. No argument is checked, so a null
        // provider fails only when get() calls it.
        return new CommentsEditorUseCaseFactory(module,
                utilProvider,
                helperProvider,
                dataHelperProvider,
                subscriptionsProvider);
    }

    public static CommentUseCase provideCommentEditorUseCaseInteractor(CommunityCommentsModule module,
                                                                       SchedulerProvider schedulerProvider,
                                                                       CommentRepository commentRepository,
                                                                       NicknameContract nicknameContract,
                                                                       CompositeSubscription compositeSubscription) {
        // The module's return value is checked for null. A null becomes a NullPointerException
        // here rather than an absent use case further on.
        return Preconditions.checkNotNullFromProvides(module.provideCommentEditorUseCaseInteractor(
                schedulerProvider, commentRepository, nicknameContract, compositeSubscription));
    }
}
