/*
 * Holds an editable copy of one career's fields, seeded from originalCareer, and turns it into a
 * create, edit or delete request. The kind follows from id and destroy: a null id means create,
 * and destroy true means delete. Both can hold at once, since isCreateRequest ignores destroy.
 * isContentChanged compares the current values with the original, while toCareer and serialize
 * export them.
 */
package kr.co.lantadex.data.entity.expert.api.request

import java.util.Date
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.interfaces.Serializable

class CareerEditRequest(val originalCareer: Career) : Serializable {
    var id: Long? = originalCareer.id
    /**
     * Starts null rather than copied from the original, so a new request is not a delete until a
     * caller sets it true.
     */
    var destroy: Boolean? = null
    var main: Boolean? = originalCareer.main
    var masterCardId: Long? = originalCareer.masterCardId
    var company: String? = originalCareer.company
    var companyId: Long? = originalCareer.companyId
    var department: String? = originalCareer.department
    var position: String? = originalCareer.position
    var joinedDate: Date? = originalCareer.joinedDate
    var leftDate: Date? = originalCareer.leftDate
    var present: Boolean? = originalCareer.present
    var addressLevel1: String? = originalCareer.addressLevel1
    var addressLevel2: String? = originalCareer.addressLevel2
    var industryId: Long? = originalCareer.industryId
    var description: String? = originalCareer.description

    val isCreateRequest: Boolean
        get() = id == null
    val isEditRequest: Boolean
        get() = id != null && destroy != true
    val isDeleteRequest: Boolean
        get() = destroy == true
    /**
     * masterCardId and destroy are not compared, so changing only those leaves this false.
     */
    val isContentChanged: Boolean
        get() = id != originalCareer.id ||
                main != originalCareer.main ||
                company != originalCareer.company ||
                companyId != originalCareer.companyId ||
                department != originalCareer.department ||
                position != originalCareer.position ||
                joinedDate != originalCareer.joinedDate ||
                leftDate != originalCareer.leftDate ||
                present != originalCareer.present ||
                addressLevel1 != originalCareer.addressLevel1 ||
                addressLevel2 != originalCareer.addressLevel2 ||
                industryId != originalCareer.industryId ||
                description != originalCareer.description

    fun toCareer(): Career {
        return Career(
            id, main, masterCardId, company, companyId,
            department, position, joinedDate,
            leftDate, present, addressLevel1, addressLevel2, industryId, description
        )
    }

    /**
     * Null fields become defaults so every key is present: false for flags and an empty string
     * otherwise. For example, a null companyId is sent as company_id "". Dates go in as Date
     * objects, and masterCardId is not sent.
     */
    override fun serialize(): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "main" to (main ?: false),
            "company" to (company ?: ""),
            "company_id" to (companyId ?: ""),
            "department" to (department ?: ""),
            "position" to (position ?: ""),
            "joined_date" to (joinedDate ?: ""),
            "left_date" to (leftDate ?: ""),
            "present" to (present ?: false),
            "address_level1" to (addressLevel1 ?: ""),
            "address_level2" to (addressLevel2 ?: ""),
            "industry_id" to (industryId ?: ""),
            "description" to (description ?: ""),
            "_destroy" to (destroy ?: false)
        ).also { params ->
            // The id is only sent for existing careers
            id?.let { params["id"] = it }
        }
    }
}
