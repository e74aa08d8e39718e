/*
 * Gson body naming a reaction by its typeName string.
 */
package kr.co.lantadex.data.entity.community.api.request

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.community.ReactionType

class ReactionRequest private constructor(
  @SerializedName("reaction_type")
  val reactionType: String?,
) {
  /**
   * Only ReactionType values reach the private constructor, through typeName.
   */
  constructor(reactionType: ReactionType) : this(reactionType.typeName)
}
