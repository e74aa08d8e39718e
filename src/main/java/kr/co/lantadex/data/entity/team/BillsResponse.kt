/*
 * Gson wrapper that reads the list under the "bills" key into Bill objects.
 */
package kr.co.lantadex.data.entity.team

import com.google.gson.annotations.SerializedName

data class BillsResponse(
        @SerializedName("bills")
        val bills: List<Bill>
)
