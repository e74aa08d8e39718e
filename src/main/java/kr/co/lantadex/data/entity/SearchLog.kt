/*
 * Records one search result that points at a card stack, from either the user's own book or a
 * sharebook. Callers fill it through one of the two copyFromStack overloads. Each sets book to
 * "mybook" or "teambook" and then calls copyFromStackData, which copies the stack id, the main
 * card id, name, company and the front preview. isMybookStack checks the book value to tell the
 * two kinds apart.
 */
package kr.co.lantadex.data.entity

import kr.co.lantadex.data.entity.card.BaseStackCard
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.entity.stack.SharebookStack
import kr.co.lantadex.data.entity.stack.Stack

class SearchLog : IdentifiableLong {

    var cardId: Long = 0

    var sharebookId: Long? = null

    var sharebookName: String? = null

    var stackId: Long = 0

    var teamId: Long = 0

    var book: String = ""

    var name: Name = Name()

    var company: String = ""

    var previewEmpty: Boolean = true

    var previewImageUrl: String? = ""

    /**
     * Identity is the stack id, not the card id, so two logs for the same stack count as the same
     * item.
     */
    override val identity get() = stackId

    fun isMybookStack(): Boolean {
        return book == "mybook"
    }

    /**
     * Leaves sharebookId and sharebookName untouched, so a reused instance keeps any earlier
     * sharebook values.
     */
    fun copyFromStack(stack: Stack) {
        book = "mybook"
        copyFromStackData(stack.id, stack.mainCard)
    }

    fun copyFromStack(sharebookId: Long, sharebookName: String, stack: SharebookStack) {
        book = "teambook"
        this.sharebookId = sharebookId
        this.sharebookName = sharebookName
        copyFromStackData(stack.id, stack.mainCard)
    }

    private fun copyFromStackData(stackId: Long, card: BaseStackCard) {
        val data = card.data
        this.stackId = stackId
        this.cardId = card.id
        this.name = data.name
        this.company = data.company

        // Both preview fields come from the front image only; previewEmpty uses Image.empty, which
        // is also true when the original is empty.
        this.previewEmpty = card.image.front.empty
        this.previewImageUrl = card.image.front.preview
    }

    override fun toString(): String {
        return "SearchLog(stackId=$stackId, cardId=$cardId, book='$book', sharebookId=$sharebookId, sharebookName=$sharebookName, name=$name, company='$company', previewEmpty=$previewEmpty, previewImageUrl='$previewImageUrl')"
    }


}
