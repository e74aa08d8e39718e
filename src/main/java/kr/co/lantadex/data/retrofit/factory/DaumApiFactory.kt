package kr.co.lantadex.data.retrofit.factory

object DaumApiFactory: BaseApiFactory() {
    /**
     * This base URL is fixed here rather than taken from AppConfigRegistry.
     */
    override val apiUrl: String
        get() = "http://apis.daum.net/"
}
