/*
 * Row types for the contact list: a candidate entry, plus single-instance footer and placeholder
 * rows.
 */
package kr.co.lantadex.ui.networking.contact

import kr.co.lantadex.data.entity.live.Candidate

sealed class ContactListItem {
    data class CandidateItem(val candidate: Candidate) : ContactListItem()

    object Footer : ContactListItem()

    object Placeholder : ContactListItem()
}
