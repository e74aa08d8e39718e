/*
 * Dagger module that binds the report-not-exist guide view to the injected activity.
 */
package kr.co.lantadex.ui.career.offer

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.career.offer.report.JobOfferReportNotExistGuidePresenter.JobOfferReportNotExistGuideView

@Module
class JobOfferReportModule {

    // The injected activity implements the view contract
    @Provides
    fun provideView(activity: InjectionActivity): JobOfferReportNotExistGuideView {
        // An activity that does not implement the view interface fails here with
        // ClassCastException.
        return activity as JobOfferReportNotExistGuideView
    }
}
