/*
 * Pairs a nickname id with its text; the CREATOR from GsonCreator lets Android rebuild it from a
 * Parcel.
 */
package kr.co.lantadex.data.entity.community

import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

data class Nickname(
    val id  : Long,
    val name: String
) : AbstractParcel(){

    companion object {
        const val NICKNAME_INTENT_KEY = "NICKNAME_INTENT_KEY"
        @JvmField val CREATOR = GsonCreator(Nickname::class.java)
    }
}
