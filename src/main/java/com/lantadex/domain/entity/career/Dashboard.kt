package com.lantadex.domain.entity.career

/**
 * All four sections are required; none may be null.
 */
data class Dashboard(
  val jobOffer: JobOffer2,
  val jobOfferMessage: JobOfferMessage2,
  val fillRequest: FillRequest2,
  val profileView: ProfileView2
)
