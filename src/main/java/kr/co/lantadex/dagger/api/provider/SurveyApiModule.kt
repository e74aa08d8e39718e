/*
 * Binds the survey2 SurveyService, built by SurveyApiFactory.getInstance each time it is injected.
 */
package kr.co.lantadex.dagger.api.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.retrofit.factory.SurveyApiFactory
import kr.co.lantadex.data.retrofit.survey2.SurveyService

@Module
class SurveyApiModule {
    @Provides
    fun provideSurveyApi(): SurveyService = SurveyApiFactory.getInstance(SurveyService::class.java)
}
