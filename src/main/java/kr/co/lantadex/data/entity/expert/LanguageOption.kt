/*
 * Pairs a selectable language's display name with its code as read from JSON. It is parcelable
 * through the Gson-based creator.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator

data class LanguageOption(@SerializedName("name") val name: String,
                          @SerializedName("code") val code: String) : AbstractParcel()
{
    companion object {
        @JvmField
        val CREATOR = GsonCreator(LanguageOption::class.java)
    }
}
