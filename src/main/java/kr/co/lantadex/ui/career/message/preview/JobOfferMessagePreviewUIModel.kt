/*
 * Closed set of row kinds for the preview list: a single loading marker, a banner holding its
 * remote config, and a wrapped message preview, which the adapter switches on.
 */
package kr.co.lantadex.ui.career.message.preview

import kr.co.lantadex.data.entity.career.JobOfferMessagePreview
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobOfferMessageUpdateBanner

sealed class JobOfferMessagePreviewUIModel {
    object LoadingModel: JobOfferMessagePreviewUIModel()
    data class UpdateBannerModel(
        val config: RemoteConfigJobOfferMessageUpdateBanner
    ) : JobOfferMessagePreviewUIModel()
    data class PreviewModel(
        val preview: JobOfferMessagePreview
    ) : JobOfferMessagePreviewUIModel()
}
