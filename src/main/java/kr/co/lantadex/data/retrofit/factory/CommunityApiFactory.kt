/*
 * Singleton factory for the community server; its base URL comes from communityApiUrl in the app
 * config, read once.
 */
package kr.co.lantadex.data.retrofit.factory

import kr.co.lantadex.common.config.AppConfigRegistry

object CommunityApiFactory : BaseApiFactory() {

    private val apiUrlLazy: String by lazy { AppConfigRegistry.app().communityApiUrl }

    override val apiUrl: String
        get() = apiUrlLazy
}
