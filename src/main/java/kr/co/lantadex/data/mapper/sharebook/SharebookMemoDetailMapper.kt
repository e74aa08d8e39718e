/*
 * Fills a SharebookMemoDetail from a JSON object. The nested stack and member objects go to this
 * mapper's own SharebookMemoStackMapper and SharebookMemoMemberMapper, created once per detail
 * mapper, and the results are cast to the matching nested types.
 */
package kr.co.lantadex.data.mapper.sharebook

import com.google.gson.JsonElement
import kr.co.lantadex.data.entity.sharebook.SharebookMemoDetail
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.json.JsonMapper

class SharebookMemoDetailMapper : JsonMapper<SharebookMemoDetail>() {
    private val stackMapper = SharebookMemoStackMapper()
    private val memberMapper = SharebookMemoMemberMapper()

    override fun doMaterialize(element: JsonElement?, domainObject: SharebookMemoDetail?) {
        this.populate(element, domainObject)
    }

    override fun newDomainObject() = this.createDomainObject()

    protected fun populate(element: JsonElement?, detail: SharebookMemoDetail?) {
        // A null element skips everything; other keys are copied only when GsonHolder.isEmpty says
        // they hold data.
        element?.asJsonObject?.run {
            val id = this["id"]
            if (!GsonHolder.isEmpty(id)) {
                detail?.id = id?.asLong ?: 0L
            }

            val value = this["value"]
            if (!GsonHolder.isEmpty(value)) {
                detail?.value = value?.asString
            }

            val stack = this["stack"]
            if (!GsonHolder.isEmpty(stack)) {
                detail?.stack = stackMapper.materialize(stack) as SharebookMemoDetail.Stack
            }

            val member = this["member"]
            if (!GsonHolder.isEmpty(member)) {
                detail?.member = memberMapper.materialize(member) as SharebookMemoDetail.Member
            }

            // The dates bypass the isEmpty check, so every call overwrites them with whatever
            // GsonHolder.getDate returns for the key, present or not.
            detail?.createdAt = GsonHolder.getDate(this["created_at"])
            detail?.updatedAt = GsonHolder.getDate(this["updated_at"])
        }
    }

    protected fun createDomainObject() = SharebookMemoDetail()
}
