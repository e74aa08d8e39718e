/*
 * Supplies the post creation screen's graph with two bindings. The insight community query is
 * bound to the InsightCommunityUseCase it receives. The creation view comes from casting the
 * activity, which throws ClassCastException if the activity does not implement PostCreateView.
 */
package kr.co.lantadex.ui.community.post

import android.app.Activity
import dagger.Module
import dagger.Provides
import kr.co.lantadex.domain.usecase.community.InsightCommunityQuery
import kr.co.lantadex.domain.usecase.community.InsightCommunityUseCase
import kr.co.lantadex.ui.community.post.create.presenter.CommunityPostCreatePresenter

/**
 * 커뮤니티 게시물 작성에서 사용되는 디펜던시 모듈
 */

@Module
class PostCreateModule {

    @Provides
    fun provideGetInsightCommunitiesUseCase(getInsightCommunitiesUseCase: InsightCommunityUseCase): InsightCommunityQuery {
        return getInsightCommunitiesUseCase
    }

    @Provides
    fun providePostCreatePresenter(activity: Activity): CommunityPostCreatePresenter.PostCreateView {
        return (activity as CommunityPostCreatePresenter.PostCreateView)
    }

}
