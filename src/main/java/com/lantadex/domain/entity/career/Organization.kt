/*
 * Immutable organization value; only name and headhunter are required, others nullable.
 */
package com.lantadex.domain.entity.career

data class Organization(
    val id: Int?,
    val name: String,
    val logo: String?,
    val headhunter: Boolean,
    val status: OrganizationStatus?,
)
