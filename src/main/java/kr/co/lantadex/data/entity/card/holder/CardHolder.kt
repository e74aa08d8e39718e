/*
 * Declares a parcelable pairing of a stack card with four flags about that card, plus a shared
 * string key constant.
 */
package kr.co.lantadex.data.entity.card.holder

import android.os.Parcelable

import kr.co.lantadex.data.entity.card.BaseStackCard

interface CardHolder : Parcelable {

    val card: BaseStackCard

    val isMaster: Boolean

    val isMain: Boolean

    val isLive: Boolean

    val isReplica: Boolean

    companion object {
        const val INTENT_KEY = "CARD_HOLDER_INTENT_KEY"
    }

}
