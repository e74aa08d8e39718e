/*
 * Turns the Gson response tree into DashBoard entities. Each section is converted by its own
 * toEntity overload, in DashBoard constructor-argument order.
 */
@file:JvmName("DashBoardResponseKt")

package kr.co.lantadex.data.entity.test.api.response

import kr.co.lantadex.data.entity.test.DashBoard
import kr.co.lantadex.data.entity.test.FillRequest
import kr.co.lantadex.data.entity.test.JobOffer
import kr.co.lantadex.data.entity.test.JobOfferMessage
import kr.co.lantadex.data.entity.test.ProfileView

fun DashBoardResponse.toEntity() = DashBoard(
    jobOffer.toEntity(),
    jobOfferMessage.toEntity(),
    fillRequest.toEntity(),
    profileView.toEntity()
)

/**
 * The response's unread count is not passed to JobOffer.
 */
fun JobOfferResponse.toEntity() = JobOffer(accumulated, noReply)

fun JobOfferMessageResponse.toEntity() = JobOfferMessage(unread)

fun FillRequestResponse.toEntity() = FillRequest(accumulated, unread)

fun ProfileViewResponse.toEntity() = ProfileView(
    count,
    lastViewedAt
)
