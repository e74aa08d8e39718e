/*
 * Builds a new Candidate from an existing one, replacing only the fields passed as non-null
 * arguments.
 */
package kr.co.lantadex.data.entity.live

import java.util.Date

import kr.co.lantadex.data.entity.Name

fun Candidate.copy(
    id: Long? = null,
    state: Candidate.State? = null,
    name: Name? = null,
    company: String? = null,
    profileImageUrl: String? = null,
    createdAt: Date? = null
): Candidate = Candidate().also {
    // A null argument means "keep the original", so this copy cannot reset a field to null.
    it.id = id ?: this@copy.id
    it.state = state ?: this@copy.state
    it.name = name ?: this@copy.name
    it.company = company ?: this@copy.company
    it.profileImageUrl = profileImageUrl ?: this@copy.profileImageUrl
    it.createdAt = createdAt ?: this@copy.createdAt
}
