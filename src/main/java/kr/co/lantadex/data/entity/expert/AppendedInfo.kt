/*
 * Holds one piece of extra profile information as a free-form category string and a value. It can
 * be sent as a plain map through serialize or as multipart form parts through toMultipartParams.
 * isRole, isCertificate and isUrl compare the category against the companion constants, which the
 * CATEGORY enum also wraps. deleteInstance yields a record whose outputs carry only an id and
 * "_destroy".
 */
package kr.co.lantadex.data.entity.expert

import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.Destroyable
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.json.GsonCreator
import okhttp3.MultipartBody

class AppendedInfo(
    var category: String? = null,
    var value: String? = null
) : AbstractParcel(), Destroyable, IdentifiableLong, kr.co.lantadex.data.entity.interfaces.Serializable {

    enum class CATEGORY(val category: String) {
        ROLE(CATEGORY_ROLE),
        CERTIFICATE(CATEGORY_CERTIFICATE),
        URL(CATEGORY_URL),
        ADD(CATEGORY_ADD)
    }

    companion object {
        val CATEGORY_INTENT_KEY = "CATEGORY_INTENT_KEY"

        val CATEGORY_ROLE = "role"
        val CATEGORY_CERTIFICATE = "certificate"
        val CATEGORY_URL = "url"
        val CATEGORY_ADD = "add"

        @JvmField
        val CREATOR: GsonCreator<AppendedInfo> = GsonCreator(AppendedInfo::class.java)

        /**
         * With a null id, both serialize and toMultipartParams produce only the "_destroy" entry.
         */
        fun deleteInstance(id: Long?): AppendedInfo {
            return AppendedInfo().apply {
                this.id = id
                destroy = true
            }
        }
    }

    var id: Long? = null
    /**
     * Falls back to 0 when id is null, so every unsaved entry shares identity 0.
     */
    override val identity: Long
        get() = id ?: 0
    override var destroy: Boolean? = null

    fun isRole(): Boolean {
        return category == CATEGORY_ROLE
    }

    fun isCertificate(): Boolean {
        return category == CATEGORY_CERTIFICATE
    }

    fun isUrl(): Boolean {
        return category == CATEGORY_URL
    }

    override fun serialize(): HashMap<String, Any> {
        val ret = HashMap<String, Any>()
        id?.let { ret["id"] = it }
        category?.let { ret["category"] = it }
        value?.let { ret["value"] = it }
        destroy?.let { ret["_destroy"] = it }
        return ret
    }


    /**
     * listOfNotNull drops the part for each null field. The value is trimmed only here, not in
     * serialize: " a " becomes "a" as a part but stays " a " in the map.
     */
    fun toMultipartParams(): List<MultipartBody.Part> {
        return listOfNotNull(
            createMultipartParam("id", id?.toString()),
            createMultipartParam("category", category),
            createMultipartParam("value", value?.trim()),
            createMultipartParam("_destroy", destroy?.toString())
        )
    }

    private fun createMultipartParam(name: String, value: String?): MultipartBody.Part? {
        return value?.let {
            // Every part of a record uses the same array-entry prefix and differs only in the
            // final bracketed field name.
            MultipartBody.Part.createFormData("[open_profile][appended_info_attributes][][$name]", it)
        }
    }
}
