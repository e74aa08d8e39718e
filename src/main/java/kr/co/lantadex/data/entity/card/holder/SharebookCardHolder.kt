/*
 * Holds a SharebookStack, the card looked up by id, and team and sharebook ids; isMaster and
 * isMain come from the stack, while isLive and isReplica start false.
 */
package kr.co.lantadex.data.entity.card.holder

import kotlin.jvm.JvmField

import kr.co.lantadex.data.entity.card.SharebookCard
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.stack.SharebookStack
import kr.co.lantadex.data.json.GsonCreator

class SharebookCardHolder(
    val stack: SharebookStack,
    cardId: Long,
    val teamId: Long,
    val sharebookId: Long
) : AbstractParcel(), CardHolder {

    companion object {
        @JvmField
        val CREATOR = GsonCreator(SharebookCardHolder::class.java)
    }

    /**
     * Initialized before isMain, which reads it; the cast throws if the looked-up card is not a
     * SharebookCard.
     */
    override val card: SharebookCard = stack.getCard(cardId) as SharebookCard
    override val isMaster = stack.isMaster
    override val isMain = stack.isMain(card)
    /**
     * The private setters keep these writable only inside this class, unlike the stack-derived
     * flags above.
     */
    override var isLive = false
        private set
    override var isReplica = false
        private set

}
