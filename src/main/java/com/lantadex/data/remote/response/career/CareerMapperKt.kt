package com.lantadex.data.remote.response.career

import com.lantadex.domain.entity.career.Dashboard
import com.lantadex.domain.entity.career.FillRequest2
import com.lantadex.domain.entity.career.JobOffer2
import com.lantadex.domain.entity.career.JobOfferMessage2
import com.lantadex.domain.entity.career.ProfileView2

/**
 * Each section's own toEntity runs; a null section throws here, not at parse time.
 */
fun DashBoardResponse.toEntity(): Dashboard =
    Dashboard(
        jobOffer = jobOffer.toEntity(),
        jobOfferMessage = jobOfferMessage.toEntity(),
        fillRequest = fillRequest.toEntity(),
        profileView = profileView.toEntity(),
    )

/**
 * The entity keeps only the two counts passed here.
 */
fun JobOfferResponse.toEntity(): JobOffer2 =
    JobOffer2(
        accumulated = accumulated,
        noReply = noReply
    )

fun JobOfferMessageResponse.toEntity(): JobOfferMessage2 =
    JobOfferMessage2(
        unread = unread
    )

fun FillRequestResponse.toEntity(): FillRequest2 =
    FillRequest2(
        accumulated = accumulated,
        unread = unread
    )

fun ProfileViewResponse.toEntity(): ProfileView2 =
    ProfileView2(
        count = count,
        lastViewedAt = lastViewedAt
    )
