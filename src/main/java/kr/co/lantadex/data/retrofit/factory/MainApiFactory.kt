/*
 * Singleton whose services call the app config's apiUrl, read lazily once and shared by all three
 * client kinds.
 */
package kr.co.lantadex.data.retrofit.factory

import kr.co.lantadex.common.config.AppConfigRegistry

/**
 * 앱 메인 Factory
 */
object MainApiFactory : BaseApiFactory() {

    private val apiUrlLazy: String by lazy { AppConfigRegistry.app().apiUrl }

    override val apiUrl: String get() = apiUrlLazy
}
