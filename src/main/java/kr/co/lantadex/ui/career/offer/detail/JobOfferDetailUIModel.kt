/*
 * Defines the section types of the job offer detail screen as a sealed hierarchy, so the adapter's
 * when over them is checked for exhaustiveness. Adding a subclass means updating its view type,
 * holder creation, binding and diff rules.
 */
package kr.co.lantadex.ui.career.offer.detail

import java.util.Date

sealed class JobOfferDetailUIModel {
    data class OverviewModel(
        val companyLogo: String?,
        val jobTitle: String,
        val recruiter: String,
        val createAt: Date,
    ) : JobOfferDetailUIModel()

    data class RewardModel(
        val reward: Int,
        val isOfferAccepted: Boolean,
        val isRewardApplied: Boolean,
    ) : JobOfferDetailUIModel()

    data class DescriptionModel(
        val title: String,
        val description: String?,
    ) : JobOfferDetailUIModel()

    object RecruiterMessageModel : JobOfferDetailUIModel()

    data class MessageModel(
        val message: String,
    ) : JobOfferDetailUIModel()

    object AnswerTipModel : JobOfferDetailUIModel()

    data class RefusalModel(
        val respondedAt: Date,
    ) : JobOfferDetailUIModel()
}
