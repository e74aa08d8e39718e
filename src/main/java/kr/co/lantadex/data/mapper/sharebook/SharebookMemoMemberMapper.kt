/*
 * Fills a SharebookMemoDetail.Member from a JSON object. populate copies id, role, status,
 * team_member_id, nickname, avatar and both timestamps, each guarded by GsonHolder.isEmpty except
 * the two dates. The avatar is materialized by ImageMapper.INSTANCE and cast to Image.
 */
package kr.co.lantadex.data.mapper.sharebook

import com.google.gson.JsonElement
import kr.co.lantadex.data.entity.card.Image
import kr.co.lantadex.data.entity.sharebook.SharebookMemoDetail
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.json.JsonMapper
import kr.co.lantadex.data.mapper.telephone.ImageMapper

class SharebookMemoMemberMapper : JsonMapper<SharebookMemoDetail.Member>() {
    /**
     * This takes ImageMapper.INSTANCE instead of constructing a mapper, so every member mapper
     * shares that one ImageMapper reference.
     */
    private val imageMapper: ImageMapper = ImageMapper.INSTANCE

    override fun doMaterialize(element: JsonElement?, domainObject: SharebookMemoDetail.Member?) {
        this.populate(element, domainObject)
    }

    override fun newDomainObject() = this.createDomainObject()

    protected fun populate(element: JsonElement?, member: SharebookMemoDetail.Member?) {
        // Nothing is written when element is null. Because every assignment goes through member?.,
        // the method changes nothing when member is null.
        element?.asJsonObject?.run {
            val id = this["id"]
            if (!GsonHolder.isEmpty(id)) {
                member?.id = id?.asLong ?: 0L
            }
            val role = this["role"]
            if (!GsonHolder.isEmpty(role)) {
                member?.role = role?.asString
            }
            val status = this["status"]
            if (!GsonHolder.isEmpty(status)) {
                member?.status = status?.asString
            }
            val teamMemberId = this["team_member_id"]
            if (!GsonHolder.isEmpty(teamMemberId)) {
                member?.teamMemberId = teamMemberId?.asLong ?: 0L
            }
            val nickname = this["nickname"]
            if (!GsonHolder.isEmpty(nickname)) {
                member?.nickname = nickname?.asString
            }
            val avatar = this["avatar"]
            if (!GsonHolder.isEmpty(avatar)) {
                member?.avatar = imageMapper.materialize(avatar) as Image
            }
            // created_at and updated_at are set on every call, replacing earlier values even when
            // the keys are absent.
            member?.createdAt = GsonHolder.getDate(this["created_at"])
            member?.updatedAt = GsonHolder.getDate(this["updated_at"])
        }
    }

    protected fun createDomainObject() = SharebookMemoDetail.Member()
}
