/*
 * Turns the decoded career dashboard response into domain entities. The dashboard conversion calls
 * one toEntity overload per section, and Kotlin picks each overload by its receiver type, so every
 * section is converted by its own function.
 */
package com.lantadex.data.remote.response.career

import com.lantadex.domain.entity.career.Dashboard
import com.lantadex.domain.entity.career.FillRequest
import com.lantadex.domain.entity.career.JobOffer
import com.lantadex.domain.entity.career.JobOfferMessage
import com.lantadex.domain.entity.career.ProfileView

/**
 * All four sections are converted at once, each through the overload that matches its type.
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
fun JobOfferResponse.toEntity(): JobOffer =
    JobOffer(
        accumulated = accumulated,
        noReply = noReply
    )

fun JobOfferMessageResponse.toEntity(): JobOfferMessage =
    JobOfferMessage(
        unread = unread
    )

fun FillRequestResponse.toEntity(): FillRequest =
    FillRequest(
        accumulated = accumulated,
        unread = unread
    )

/**
 * Both values pass through as they are, with no defaulting or formatting here.
 */
fun ProfileViewResponse.toEntity(): ProfileView =
    ProfileView(
        count = count,
        lastViewedAt = lastViewedAt
    )
