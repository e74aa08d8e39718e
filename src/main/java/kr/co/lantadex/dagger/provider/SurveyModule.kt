/*
 * Binds the domain-layer SurveyListSource to the data-layer SurveyListRepository over
 * SurveyService, so domain code depends only on the interface.
 */
package kr.co.lantadex.dagger.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.helper.survey.SurveyListRepository
import kr.co.lantadex.data.retrofit.survey2.SurveyService
import kr.co.lantadex.domain.interactor.survey.SurveyListSource

@Module
class SurveyModule {
    @Provides
    fun provideSurveyHelper(surveyAPI: SurveyService): SurveyListSource {
        return SurveyListRepository(surveyAPI)
    }
}
