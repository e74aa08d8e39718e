/*
 * Groups one job offer, message, fill request and profile view together.
 */
package com.lantadex.domain.entity.career

data class Dashboard(
  val jobOffer: JobOffer,
  val jobOfferMessage: JobOfferMessage,
  val fillRequest: FillRequest,
  val profileView: ProfileView
)
