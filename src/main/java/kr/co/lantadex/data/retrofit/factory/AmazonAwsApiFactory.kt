/*
 * Singleton factory whose Retrofit services call the amazonAwsUrl, read once from the app config
 * on first use.
 */
package kr.co.lantadex.data.retrofit.factory

import kr.co.lantadex.common.config.AppConfigRegistry

object AmazonAwsApiFactory : BaseApiFactory() {

    private val apiUrlLazy: String by lazy { AppConfigRegistry.app().amazonAwsUrl }

    override val apiUrl: String get() = apiUrlLazy
}
