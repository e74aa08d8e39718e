/*
 * Serves the content visibility setting from its source and never returns null.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.ContentVisibilitySetting
import kr.co.lantadex.data.helper.community.VisibilitySettingSource

class ContentVisibilityQueryImpl(
    private val contentVisibilitySettingInteractor: VisibilitySettingSource
) : ContentVisibilityQuery {

    override fun invoke(): ContentVisibilitySetting {
        val visibility = contentVisibilitySettingInteractor.get()
        // A null read from the source yields a setting with both flags set to true.
        return visibility ?: ContentVisibilitySetting(true, true)
    }
}
