/*
 * Gives BaseApiFactory its base URL from the app configuration.
 */
package kr.co.lantadex.ui.widget.api

import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.data.retrofit.factory.BaseApiFactory

class NowApiProvider: BaseApiFactory() {
    /**
     * Read on first access, then reused.
     */
    private val urlLazy by lazy { AppConfigRegistry.app().nowApiUrl }
    override val apiUrl: String
        get() = urlLazy
}
