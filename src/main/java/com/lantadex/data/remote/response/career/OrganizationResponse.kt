/*
 * Holds an organization record as parsed by Gson from the remote API, keyed by the SerializedName
 * strings; only name is non-nullable, and the mapper turns it into the domain Organization.
 */
package com.lantadex.data.remote.response.career

import com.google.gson.annotations.SerializedName

data class OrganizationResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String,
    @SerializedName("company_id")
    val companyId: Int?,
    @SerializedName("account_type")
    val accountType: String?,
    @SerializedName("headhunter")
    val headhunter: Boolean?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("registraion_no")
    val registraion: String?,
    @SerializedName("status")
    val status: String?
)
