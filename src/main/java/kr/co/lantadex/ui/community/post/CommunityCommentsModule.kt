/*
 * Supplies the comments detail screen's Dagger graph: it casts the injected activity to the
 * presenter's view, and builds the comment use case from the scheduler, the comment and nickname
 * sources and a subscription container. It also wraps the filter DAO in a repository and binds two
 * checker classes to their interfaces. No method carries a scope annotation, so Dagger runs a
 * provider again for each request of its type.
 */
package kr.co.lantadex.ui.community.post

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.helper.community.CommentRepository
import kr.co.lantadex.data.helper.community.NicknameContract
import kr.co.lantadex.data.db.commnity.CommunityFilterDao
import kr.co.lantadex.data.db.commnity.CommunityFilterRepository
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReader
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReaderImpl
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.domain.usecase.community.CommunityMembershipCheck
import kr.co.lantadex.domain.usecase.community.CommunityMembershipChecker
import kr.co.lantadex.domain.usecase.community.InsightCommunityCheck
import kr.co.lantadex.domain.usecase.community.InsightCommunityChecker
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityCommentsDetailPresenter
import kr.co.lantadex.ui.community.usecase.CommentUseCase
import kr.co.lantadex.ui.community.usecase.CommentUseCaseImpl
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class CommunityCommentsModule {

    /**
     * The activity must implement the detail view interface, or the cast throws ClassCastException
     * when the graph resolves the view.
     */
    @Provides
    fun provideView(activity: InjectionActivity): CommunityCommentsDetailPresenter.CommunityCommentsDetailView {
        return activity as CommunityCommentsDetailPresenter.CommunityCommentsDetailView
    }

    @Provides
    fun provideGetUserJobCategories(): CachedJobCategoryReader {
        return CachedJobCategoryReaderImpl()
    }

    /**
     * The CompositeSubscription comes from the graph and is handed straight to the use case with
     * the other three arguments.
     */
    @Provides
    fun provideCommentEditorUseCaseInteractor(scheduler: SchedulerProvider, commentInteractor: CommentRepository,
                                              nicknameInteractor: NicknameContract, subscription: rx.subscriptions.CompositeSubscription): CommentUseCase {
        return CommentUseCaseImpl(scheduler, commentInteractor, nicknameInteractor, subscription)
    }

    @Provides
    fun provideCommunityFilterDataSource(communityFilterDao: CommunityFilterDao): CommunityFilterStore {
        return CommunityFilterRepository(communityFilterDao)
    }

    /**
     * Returns its argument unchanged, so requests for the interface receive the checker the graph
     * built.
     */
    @Provides
    fun provideIsJoinableCommunityUseCase(isJoinableCommunityUseCaseImpl: CommunityMembershipChecker): CommunityMembershipCheck {
        return isJoinableCommunityUseCaseImpl
    }

    @Provides
    fun provideHasInsightCommunitiesUseCase(hasInsightCommunityPermissionUseCase: InsightCommunityChecker): InsightCommunityCheck {
        return hasInsightCommunityPermissionUseCase
    }
}
