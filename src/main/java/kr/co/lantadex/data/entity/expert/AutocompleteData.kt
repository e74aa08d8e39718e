/*
 * Holds one autocomplete suggestion with an optional id and name, plus an empty flag that is
 * stored separately.
 */
package kr.co.lantadex.data.entity.expert

import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

data class AutocompleteData(
    val id: Long? = null,
    val name: String? = null,
    val empty: Boolean = false,
) : AbstractParcel() {
    companion object {
        val AUTOCOMPLETE_DATA_INTENT_KEY = "AUTOCOMPLETE_DATA_INTENT_KEY"
        val CATEGORY_SCHOOL = "schools"
        val CATEGORY_DEGREE = "degrees"
        val CATEGORY_MAJOR = "majors"

        @JvmField
        val CREATOR: GsonCreator<AutocompleteData> = GsonCreator(AutocompleteData::class.java)
    }

    /**
     * Ignores the empty flag and is true only when id and name are both null, so a suggestion with
     * only a name is not empty.
     */
    fun isEmpty(): Boolean{
        return this.id == null && this.name == null
    }
}
