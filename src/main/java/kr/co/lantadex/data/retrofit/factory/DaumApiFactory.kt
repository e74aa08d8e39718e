package kr.co.lantadex.data.retrofit.factory

import kr.co.lantadex.common.config.LocalAppConfig

object DaumApiFactory: BaseApiFactory() {
    /**
     * This base URL is fixed here rather than taken from AppConfigRegistry, except that the
     * "lantadex.server" setting points it at the local server.
     */
    override val apiUrl: String
        get() = LocalAppConfig.host("daum") ?: "http://apis.daum.net/"
}
