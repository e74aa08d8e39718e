/*
 * Models a skill that can be parceled, turned into a request map and flagged for deletion. Its
 * identity falls back to -1 when no id is set, so an unsaved skill still yields a Long.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.Destroyable
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.entity.interfaces.Serializable
import kr.co.lantadex.data.json.GsonCreator

class Skill(
        var id: Long? = null,
        @SerializedName("skill") var name: String? = null,
        override var destroy: Boolean? = null
) : AbstractParcel(), Destroyable, IdentifiableLong, Serializable {

    override val identity: Long get() = id ?: -1L

    override fun toString(): String {
        return "Skill{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", destroy=" + destroy +
                '}'
    }

    /**
     * Null fields are left out rather than sent as null. The name goes under the "skill" key and
     * the delete flag under "_destroy", matching the serialized names.
     */
    override fun serialize(): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        id?.also { result["id"] = it }
        name?.also { result["skill"] = it }
        destroy?.also { result["_destroy"] = it }
        return result
    }

    // Only id and name take part in equality; destroy is not compared
    override fun equals(other: Any?): Boolean {
        val skill = other as? Skill
        return skill?.id == id && skill?.name == name
    }

    /**
     * Hashes the same two fields that equals compares, so equal skills land in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    /**
     * A skill with a name but no id is not valid.
     */
    fun isValid(): Boolean {
        return id != null
    }

    companion object {
        @JvmField val CREATOR = GsonCreator(Skill::class.java)

        const val SKILL_INTENT_KEY = "SKILL_INTENT_KEY"
    }
}
