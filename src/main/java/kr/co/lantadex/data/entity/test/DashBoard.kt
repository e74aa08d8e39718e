/*
 * Groups four count summaries into one value; every part is required and none is nullable.
 */
package kr.co.lantadex.data.entity.test

data class DashBoard(
    val jobOffer: JobOffer,
    val jobOfferMessage: JobOfferMessage,
    val fillRequest: FillRequest,
    val profileView: ProfileView,
)
