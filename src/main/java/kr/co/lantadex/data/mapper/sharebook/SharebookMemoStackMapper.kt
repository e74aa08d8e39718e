/*
 * Fills a SharebookMemoDetail.Stack with its id, main card and timestamps. The main_card object
 * goes to SharebookCardMapper.INSTANCE, and the result is cast to SharebookCard.
 */
package kr.co.lantadex.data.mapper.sharebook

import com.google.gson.JsonElement
import kr.co.lantadex.data.entity.card.SharebookCard
import kr.co.lantadex.data.entity.sharebook.SharebookMemoDetail
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.json.JsonMapper

class SharebookMemoStackMapper : JsonMapper<SharebookMemoDetail.Stack>() {
    private val cardMapper: SharebookCardMapper = SharebookCardMapper.INSTANCE

    override fun doMaterialize(element: JsonElement?, domainObject: SharebookMemoDetail.Stack?) {
        this.populate(element, domainObject)
    }

    override fun newDomainObject() = this.createDomainObject()

    protected fun populate(element: JsonElement?, stack: SharebookMemoDetail.Stack?) {
        // A null element leaves the stack untouched. id and main_card are copied only when
        // GsonHolder.isEmpty says they carry a value, while both dates are reassigned on every
        // call.
        element?.asJsonObject?.run {
            val id = this["id"]
            if (!GsonHolder.isEmpty(id)) {
                stack?.id = id?.asLong ?: 0L
            }

            val mainCard = this["main_card"]
            if (!GsonHolder.isEmpty(mainCard)) {
                stack?.mainCard = cardMapper.materialize(mainCard) as SharebookCard
            }

            stack?.createdAt = GsonHolder.getDate(this["created_at"])
            stack?.updatedAt = GsonHolder.getDate(this["updated_at"])
        }
    }

    protected fun createDomainObject() = SharebookMemoDetail.Stack()
}
