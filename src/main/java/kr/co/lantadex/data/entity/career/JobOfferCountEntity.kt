/*
 * A job-offer list and count, defaulting to empty and zero.
 */
package kr.co.lantadex.data.entity.career

data class JobOfferCountEntity(
    val jobOffers: List<JobOffer> = emptyList(),
    val count: Int = 0,
)
