/*
 * Turns each list model into the ordinal of its JobOfferListType, which the adapter uses as its
 * view type.
 */
package kr.co.lantadex.ui.career.offer.list

fun JobOfferListUIModel.toType(): Int = when (this) {
    is JobOfferListUIModel.JobOfferModel -> JobOfferListType.JOB_OFFER
    is JobOfferListUIModel.AcceptGuideModel -> JobOfferListType.ACCEPT_GUIDE
    is JobOfferListUIModel.LoadingModel -> JobOfferListType.LOADING
}.ordinal
