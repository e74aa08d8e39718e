/*
 * Wraps a Stack and one card looked up by id, copying the stack's and card's flags into fields
 * once, at construction.
 */
package kr.co.lantadex.data.entity.card.holder

import kotlin.jvm.JvmField

import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.json.GsonCreator

class MybookCardHolder(val stack: Stack, cardId: Long) : AbstractParcel(), CardHolder {

    /**
     * The cast throws if the looked-up card is not a Card; it must be declared first because
     * isMain and isReplica read card during initialization.
     */
    override val card: Card = stack.getCard(cardId) as Card
    override val isMaster = stack.isMaster
    override val isMain = stack.isMain(card)
    override val isLive = stack.isLive
    override val isReplica = card.isReplica

    companion object {
        @JvmField
        val CREATOR = GsonCreator(MybookCardHolder::class.java)
    }

}
