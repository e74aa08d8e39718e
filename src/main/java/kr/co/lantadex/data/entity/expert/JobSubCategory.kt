/*
 * Describes a job sub-category with its suggested skills. It is parcelable through the Gson-based
 * creator and identified by its id alone.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.json.GsonCreator

data class JobSubCategory(val id: Long,
                          val name: String,
                          @SerializedName("suggested_skills")
                          val skills: List<SuggestedSkill>) : AbstractParcel(), IdentifiableLong
{
    override val identity: Long
        get() = id

    // Equality and hashing use only id. Two instances with the same id but different names or
    // skills therefore match in sets and map lookups.
    override fun equals(other: Any?): Boolean {
        return other is JobSubCategory && this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR = GsonCreator(JobSubCategory::class.java)
    }
}
