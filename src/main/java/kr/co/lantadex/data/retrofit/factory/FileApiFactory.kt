/*
 * Factory object whose services target the fileUrl from the app config, fetched once on first use.
 */
package kr.co.lantadex.data.retrofit.factory

import kr.co.lantadex.common.config.AppConfigRegistry

object FileApiFactory: BaseApiFactory() {

    private val apiUrlLazy: String by lazy { AppConfigRegistry.app().fileUrl }

    override val apiUrl: String get() = apiUrlLazy
}
