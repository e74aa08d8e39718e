/*
 * Models an industry parsed from JSON, whose sub-industries split into a default entry, which
 * gives the main id, and the other entries, which are joined for display.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

data class Industry(val name: String = "",
                    @SerializedName("subs")
                    val subIndustries: List<SubIndustry> = emptyList()) : AbstractParcel()
{
    /**
     * The first default entry wins. The result is null when no entry is default or the list is
     * empty.
     */
    fun getMainIndustryId(): Long? {
        return subIndustries.find{ it.default }?.id
    }

    /**
     * Only non-default names are joined. For example, default A with B and C yields "B, C".
     */
    fun getSubIndustryText(): String {
        return subIndustries
            .filter { !it.default }
            .joinToString(", ") { it.name }
    }

    fun containsId(id: Long): Boolean {
        return subIndustries.any { it.id == id }
    }

    companion object {
        @JvmField
        val CREATOR = GsonCreator(Industry::class.java)

        val INDUSTRY_INTENT_KEY = "INDUSTRY_INTENT_KEY"
    }
}
