/*
 * Factory object whose services call the careerApiUrl from the app config, resolved on first
 * access and cached.
 */
package kr.co.lantadex.data.retrofit.factory

import kr.co.lantadex.common.config.AppConfigRegistry

object CareerApiFactory: BaseApiFactory() {

    private val apiUrlLazy: String by lazy { AppConfigRegistry.app().careerApiUrl }

    override val apiUrl: String get() = apiUrlLazy
}
