/*
 * Company id, logo URL and name read by Gson from snake_case keys, with zero or empty defaults
 * when a key is absent.
 */
package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName

data class ProfileView(
    @SerializedName("company_id")
    val companyId: Long = 0,

    @SerializedName("company_logo_url")
    val companyLogoUrl: String? = "",

    @SerializedName("company_name")
    val companyName: String = ""
)
