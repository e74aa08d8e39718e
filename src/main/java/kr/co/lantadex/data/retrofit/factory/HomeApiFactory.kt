/*
 * Singleton whose Retrofit services call homeUrl, taken from the app config on first access and
 * then cached.
 */
package kr.co.lantadex.data.retrofit.factory

import kr.co.lantadex.common.config.AppConfigRegistry

/**
 * Home 전용 Factory
 */
object HomeApiFactory: BaseApiFactory() {

    private val apiUrlLazy: String by lazy { AppConfigRegistry.app().homeUrl }

    override val apiUrl: String get() = apiUrlLazy
}
