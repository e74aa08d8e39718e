/*
 * Factory object for the logger server; the loggerUrl from the app config is read once, on first
 * use.
 */
package kr.co.lantadex.data.retrofit.factory

import kr.co.lantadex.common.config.AppConfigRegistry

/**
 * Logger 전용 Factory
 */
object LoggerApiFactory: BaseApiFactory() {

    private val apiUrlLazy: String by lazy { AppConfigRegistry.app().loggerUrl }

    override val apiUrl: String get() = apiUrlLazy
}
