/*
 * Models the offer list's three row kinds: a job offer, the accept guide with a badge flag, and
 * loading.
 */
package kr.co.lantadex.ui.career.offer.list

import kr.co.lantadex.data.entity.career.JobOffer

sealed class JobOfferListUIModel {
    data class JobOfferModel(val jobOffer: JobOffer) : JobOfferListUIModel()
    data class AcceptGuideModel(val showBadge: Boolean) : JobOfferListUIModel()
    object LoadingModel : JobOfferListUIModel()
}
