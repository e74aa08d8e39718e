/*
 * Holds an expert's profile preset: name, affiliation, two address levels, image URL, a matched
 * company and candidate companies. Gson annotations map the snake_case JSON keys onto these
 * properties.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

data class ExpertPreset(
    var name: String? = null,
    var company: String? = null,
    var department: String? = null,
    var position: String? = null,
    @SerializedName("address_level1") var addressLevel1: String? = null,
    @SerializedName("address_level2") var addressLevel2: String? = null,
    @SerializedName("profile_image_url") var profileImageUrl: String? = null,
    @SerializedName("matched_company") var matchedCompany: Company? = null,
    @SerializedName("candidate_companies") var companies: List<Company> = emptyList()
) : AbstractParcel() {

    companion object {
        const val EXPERT_PRESET_INTENT_KEY = "EXPERT_PRESET_INTENT_KEY"

        @JvmField
        val CREATOR = GsonCreator(ExpertPreset::class.java)
    }
}
