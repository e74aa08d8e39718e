/*
 * Binds the job-category presenter's CategoryView to the injected fragment by casting it, which
 * throws ClassCastException if the fragment does not implement it.
 */
package kr.co.lantadex.ui.expert.create

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.expert.update.extra.ExpertJobCategoryPresenter

@Module
class ExpertExtraJobCategoryModule {

    @Provides
    fun provideView(fragment: InjectionFragment): ExpertJobCategoryPresenter.CategoryView {
        return fragment as ExpertJobCategoryPresenter.CategoryView
    }

}
