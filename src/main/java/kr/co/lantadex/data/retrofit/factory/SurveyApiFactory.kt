/*
 * Factory object whose Retrofit services target surveyApiUrl from the app config, fetched once on
 * first use.
 */
package kr.co.lantadex.data.retrofit.factory

import kr.co.lantadex.common.config.AppConfigRegistry

/**
 * 설문 조사 Factory
 */
object SurveyApiFactory : BaseApiFactory() {

    private val apiUrlLazy: String by lazy { AppConfigRegistry.app().surveyApiUrl }

    override val apiUrl: String get() = apiUrlLazy
}
