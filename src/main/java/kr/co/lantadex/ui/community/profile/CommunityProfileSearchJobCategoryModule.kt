/*
 * Supplies the job category search view by casting the injected activity, which throws
 * ClassCastException if the activity lacks that interface.
 */
package kr.co.lantadex.ui.community.profile

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.profile.job.JobCategorySearchPresenter

@Module
class CommunityProfileSearchJobCategoryModule {

    @Provides
    fun provideView(activity: InjectionActivity): JobCategorySearchPresenter.JobCategorySearchView =
        activity as JobCategorySearchPresenter.JobCategorySearchView
}
