/*
 * Builds an editable copy of an academic history whose fields start from the original record.
 * Callers change the fields, then check isCreateRequest, isDeleteRequest or isContentChanged
 * against that untouched original. Finally they send either the serialized map or a rebuilt
 * AcademicHistory.
 */
package kr.co.lantadex.data.entity.expert.api.request

import java.util.Date
import kr.co.lantadex.data.entity.expert.AcademicHistory
import kr.co.lantadex.data.entity.interfaces.Serializable

class AcademicHistoryEditRequest(
    // Read Only fields
    private val originalHistory: AcademicHistory
) : Serializable {

    var id: Long? = originalHistory.id
    /**
     * Unlike the other fields, destroy is not copied from the original, so an edit never starts
     * out marked for deletion.
     */
    var destroy: Boolean? = null
    var school: String? = originalHistory.school
    var schoolId: Long? = originalHistory.schoolId
    var degree: String? = originalHistory.degree
    var major: String? = originalHistory.major
    var joinedDate: Date? = originalHistory.joinedDate
    var leftDate: Date? = originalHistory.leftDate
    var present: Boolean? = originalHistory.present
    var description: String? = originalHistory.description

    /**
     * A history with no id has never been saved, so the request creates it.
     */
    fun isCreateRequest(): Boolean {
        return id == null
    }

    fun isDeleteRequest(): Boolean {
        return destroy == true
    }

    /**
     * Compares every editable field except destroy, so flagging a record for deletion alone does
     * not count as a content change.
     */
    fun isContentChanged(): Boolean {
        return !(id == originalHistory.id &&
                school == originalHistory.school &&
                schoolId == originalHistory.schoolId &&
                degree == originalHistory.degree &&
                major == originalHistory.major &&
                joinedDate == originalHistory.joinedDate &&
                leftDate == originalHistory.leftDate &&
                present == originalHistory.present &&
                description == originalHistory.description)
    }

    fun toAcademicHistory(): AcademicHistory {
        return AcademicHistory().also {
            it.id = this.id
            it.destroy = this.destroy
            it.school = this.school
            it.schoolId = this.schoolId
            it.degree = this.degree
            it.major = this.major
            it.joinedDate = this.joinedDate
            it.leftDate = this.leftDate
            it.present = this.present
            it.description = this.description
        }
    }

    override fun serialize(): HashMap<String, Any> {
        // Null text and id fields become empty strings, and null flags become false. This way
        // every key is always sent, and a cleared field is sent as blank instead of being left
        // out.
        return (hashMapOf<String, Any>(
                "school" to (school ?: ""),
                "school_id" to (schoolId ?: ""),
                "degree" to (degree ?: ""),
                "major" to (major ?: ""),
                "joined_date" to (joinedDate ?: ""),
                "left_date" to (leftDate ?: ""),
                "present" to (present ?: false),
                "description" to (description ?: ""),
                "_destroy" to (destroy ?: false)
        )).apply {
            // The id key is added only when an id exists. A create request therefore carries no
            // id.
            id?.also { this["id"] = it }
        }
    }

}
