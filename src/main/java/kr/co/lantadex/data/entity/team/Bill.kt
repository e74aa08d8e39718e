/*
 * Gson model of one bill: a nullable id and a charge amount that defaults to zero.
 */
package kr.co.lantadex.data.entity.team

import com.google.gson.annotations.SerializedName

data class Bill(
        @SerializedName("id")
        val id: Long?,

        @SerializedName("charge_amount")
        val chargeAmount: Int = 0
)
