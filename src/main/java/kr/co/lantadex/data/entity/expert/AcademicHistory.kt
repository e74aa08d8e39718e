/*
 * Holds one academic-history record that Gson fills from the JSON names in its annotations and
 * that serialize turns back into a request map. destroyInstance builds a record carrying only an
 * id and the destroy flag, so its serialized map holds just "id" and "_destroy".
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.Destroyable
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.json.GsonCreator

class AcademicHistory : AbstractParcel(), Destroyable, IdentifiableLong, kr.co.lantadex.data.entity.interfaces.Serializable {

    companion object {
        val ACADEMIC_HISTORY_INTENT_KEY = "ACADEMIC_HISTORY_INTENT_KEY"

        @JvmField
        val CREATOR: GsonCreator<AcademicHistory> = GsonCreator(AcademicHistory::class.java)

        /**
         * The id may be null, in which case serialize yields only {"_destroy": true}.
         */
        fun destroyInstance(id: Long?): AcademicHistory {
            return AcademicHistory().apply {
                this.id = id
                destroy = true
            }
        }
    }

    var id: Long? = null
    override var destroy: Boolean? = null
    /**
     * Falls back to 0 when id is null, so every unsaved record shares identity 0.
     */
    override val identity: Long
        get() = id ?: 0

    @SerializedName("school")
    var school: String? = null
    @SerializedName("school_id")
    var schoolId: Long? = null
    var degree: String? = null
    var major: String? = null
    @SerializedName("joined_date")
    var joinedDate: Date? = null
    @SerializedName("left_date")
    var leftDate: Date? = null
    var present: Boolean? = null
    var description: String? = null

    /**
     * Null properties are left out rather than written as null, so the map carries only the fields
     * that are set.
     */
    override fun serialize(): HashMap<String, Any> {
        val ret = HashMap<String, Any>()

        id?.let { ret["id"] = it }
        school?.let { ret["school"] = it }
        schoolId?.let { ret["school_id"] = it }
        degree?.let { ret["degree"] = it }
        major?.let { ret["major"] = it }
        joinedDate?.let { ret["joined_date"] = it }
        leftDate?.let { ret["left_date"] = it }
        present?.let {
            ret["present"] = it
            // This runs after leftDate was written, so when present is true it overwrites
            // "left_date" with an empty string even if leftDate was set.
            if (it) ret["left_date"] = ""
        }
        description?.let { ret["description"] = it }
        destroy?.let { ret["_destroy"] = it }

        return ret
    }


}
