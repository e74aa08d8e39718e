/*
 * Defines the contract for updating profile attachments: Input carries the profile id and edit
 * request, and Output carries the resulting ExpertProfile.
 */
package kr.co.lantadex.ui.expert.update.portfolio

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.api.request.AttachmentEditRequest
import rx.Observable

interface PortfolioUpdate {

    fun update(input: Input): Observable<Output>

    data class Input(
            val profileId: Long,
            val attachmentEditRequest: AttachmentEditRequest
    )

    data class Output(
            val profile: ExpertProfile
    )

}
