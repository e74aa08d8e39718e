/*
 * Converts an OrganizationResponse into the domain Organization, keeping only id, name, logo,
 * headhunter and status and dropping the other fields.
 */
package com.lantadex.data.remote.response.career

import com.lantadex.domain.entity.career.Organization
import com.lantadex.domain.entity.career.OrganizationStatus

fun OrganizationResponse.toDomainEntity(): Organization {
    // A missing headhunter flag becomes false.
    val headhunter = this.headhunter ?: false
    return Organization(
        id = this.id,
        name = this.name,
        logo = this.logo,
        headhunter = headhunter,
        status = OrganizationStatus.from(status)
    )
}

object OrganizationResponseMapper {
    fun toDomainEntity(response: OrganizationResponse) = response.toDomainEntity()
}
