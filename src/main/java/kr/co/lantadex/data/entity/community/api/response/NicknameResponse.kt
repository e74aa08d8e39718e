/*
 * Gson-mapped shape of a nickname payload, holding a numeric id and a name.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class NicknameResponse(
  @SerializedName(value = "id")
  val id: Long,
  @SerializedName(value = "name")
  val name: String,
)
