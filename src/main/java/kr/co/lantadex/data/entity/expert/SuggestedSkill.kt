/*
 * Wraps a suggested skill name that can be parceled. Validity, equality and hashing all depend on
 * the name alone.
 */
package kr.co.lantadex.data.entity.expert

import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

data class SuggestedSkill(
        var name: String? = null
) : AbstractParcel() {

    fun isValid(): Boolean {
        // Null, empty and whitespace-only names are invalid.
        return !name.isNullOrBlank()
    }

    /**
     * Replaces the data-class equality with a plain name comparison; any non-SuggestedSkill is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is SuggestedSkill) false else other.name == name
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SuggestedSkill" +
                "{" +
                "name='" + name + '\''.toString() +
                '}'.toString()
    }

    companion object {
        @JvmField
        val CREATOR = GsonCreator(SuggestedSkill::class.java)
    }

}
