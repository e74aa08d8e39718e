/*
 * Fills a GatheringMember from a JSON object. The JsonMapper hooks doMaterialize and
 * newDomainObject delegate to populate and createDomainObject. populate copies id, user_id, stack,
 * role, status, created_at and updated_at one key at a time. The nested stack object is turned
 * into a Stack by the injected StackMaterializer.
 */
package kr.co.lantadex.data.mapper.gathering

import com.google.gson.JsonElement
import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.json.JsonMapper
import kr.co.lantadex.data.mapper.stack.StackMaterializer

class GatheringMemberMapper(private val stackMapper: StackMaterializer) : JsonMapper<GatheringMember>() {
    override fun doMaterialize(element: JsonElement?, domainObject: GatheringMember?) {
        populate(element, domainObject)
    }

    override fun newDomainObject() = this.createDomainObject()

    /**
     * Each key is written only when GsonHolder.isEmpty reports it as not empty and member is
     * non-null, so missing keys leave the target's earlier values in place. A non-object element
     * makes asJsonObject throw IllegalStateException.
     */
    protected fun populate(element: JsonElement?, member: GatheringMember?) {
        val jsonObject = element?.asJsonObject
        val id = jsonObject?.get("id")
        if (!GsonHolder.isEmpty(id)) {
            if (member != null) {
                member.id = id?.asLong ?: 0L
            }
        }

        val userId = jsonObject?.get("user_id")
        if (!GsonHolder.isEmpty(userId)) {
            if (member != null) {
                member.userId = userId?.asLong ?: 0L
            }
        }

        val stack = jsonObject?.get("stack")
        if (!GsonHolder.isEmpty(stack)) {
            if (member != null) {
                // The result is cast with as, so materialize must return a Stack here or the cast
                // throws.
                member.stack = stackMapper.materialize(stack) as Stack
            }
        }

        val role = jsonObject?.get("role")
        if (!GsonHolder.isEmpty(role)) {
            if (member != null) {
                member.role = role?.asString
            }
        }

        val status = jsonObject?.get("status")
        if (!GsonHolder.isEmpty(status)) {
            if (member != null) {
                member.status = status?.asString
            }
        }

        val createdAt = jsonObject?.get("created_at")
        if (!GsonHolder.isEmpty(createdAt)) {
            if (member != null) {
                member.createdAt = GsonHolder.getDate(createdAt)
            }
        }

        val updatedAt = jsonObject?.get("updated_at")
        if (!GsonHolder.isEmpty(updatedAt)) {
            if (member != null) {
                member.updatedAt = GsonHolder.getDate(updatedAt)
            }
        }
    }

    protected fun createDomainObject() = GatheringMember()
}
