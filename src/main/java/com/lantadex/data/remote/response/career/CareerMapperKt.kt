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
 * accumulated becomes accumulate; the entity keeps only the two counts passed here.
 */
fun JobOfferResponse.toEntity(): JobOffer2 =
    JobOffer2(
        accumulate = accumulated,
        noReply = noReply
    )

fun JobOfferMessageResponse.toEntity(): JobOfferMessage2 =
    JobOfferMessage2(
        unread = unread
    )

fun FillRequestResponse.toEntity(): FillRequest2 =
    FillRequest2(
        accumulate = accumulated,
        unread = unread
    )

/**
 * count is stored as total, and lastViewedAt as lastReadAt.
 */
fun ProfileViewResponse.toEntity(): ProfileView2 =
    ProfileView2(
        total = count,
        lastReadAt = lastViewedAt
    )
