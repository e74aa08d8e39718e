/*
 * Turns a nickname response into the Nickname entity, copying both fields unchanged.
 */
package kr.co.lantadex.data.entity.community.api.response

import kr.co.lantadex.data.entity.community.Nickname

fun NicknameResponse.toNickname(): Nickname {
  return Nickname(id = id, name = name)
}
