/*
 * Gson-mapped user-hash bounds; since both are non-null Ints, an absent JSON key leaves its field
 * at 0.
 */
package kr.co.lantadex.data.entity.clientconfig

import com.google.gson.annotations.SerializedName

data class ClientConfigCondition(
    @SerializedName("user_hash_gte")
    val userHashGte: Int,
    @SerializedName("user_hash_lt")
    val userHashLt: Int,
)
