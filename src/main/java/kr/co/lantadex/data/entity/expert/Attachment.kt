/*
 * Describes an uploaded file. Its raw category string from the JSON "category" field is resolved
 * to the Category enum by name, and destroy marks it for deletion.
 */
package kr.co.lantadex.data.entity.expert

import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.Destroyable
import kr.co.lantadex.data.json.GsonCreator

data class Attachment(
    @SerializedName("id")
    val id: Long,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("category")
    val _category: String,
    @SerializedName("upload_file_name")
    val fileName: String? = null,
    @SerializedName("upload_file_size")
    val fileSize: Long? = null,
    @SerializedName("created_at")
    val createdAt: Date? = null,
) : AbstractParcel(), Destroyable {

    companion object {
        @JvmField
        val CREATOR = GsonCreator(Attachment::class.java)
    }

    enum class Category {
        PORTFOLIO;

        companion object {
            /**
             * Matching ignores case, so "portfolio" and "Portfolio" both give PORTFOLIO, and any
             * other string gives null.
             */
            fun get(category: String): Category? {
                return values().firstOrNull { it.name.equals(category, true) }
            }
        }
    }

    /**
     * Because it is declared in the body, not the constructor, destroy is left out of the data
     * class's equals, hashCode, copy and toString.
     */
    override var destroy: Boolean? = null

}
