/*
 * Declares a nickname read and an update that takes the new name.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Nickname

interface NicknameContract {
    fun me(): Nickname?

    fun update(nickname: String): Nickname?
}
