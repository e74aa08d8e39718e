/*
 * Provides the job-category presenter's view by casting the injected InjectionActivity. The
 * activity must implement CommunityJobCategoryView, or the cast throws ClassCastException.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.profile.job.CommunityJobCategoryPresenter

@Module
class CommunityJobCategoryViewModule {
  @Provides
  fun provideView(activity: InjectionActivity): CommunityJobCategoryPresenter.CommunityJobCategoryView {
    return activity as CommunityJobCategoryPresenter.CommunityJobCategoryView
  }
}
