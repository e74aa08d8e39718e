/*
 * Maps a response Recruiter to the domain Recruiter and formats a name-and-position label.
 */
package kr.co.lantadex.data.entity.career.response

import kr.co.lantadex.domain.entity.Recruiter as Recruiter2

fun Recruiter.toEntity(): Recruiter2 {
    return Recruiter2(id, name, email, department, position)
}

fun Recruiter.formatNamePosition(): String {
    // Null or blank parts drop out, so a name alone gives no stray trailing space.
    return listOfNotNull(name, position)
        .filter { it.isNotBlank() }
        .joinToString(" ")
}
