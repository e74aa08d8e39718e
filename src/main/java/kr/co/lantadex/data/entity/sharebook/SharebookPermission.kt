/*
 * Keeps four optional sharing flags, mapped by Gson to snake_case JSON keys, and turns them into a
 * map using those same keys.
 */
package kr.co.lantadex.data.entity.sharebook

import com.google.gson.annotations.SerializedName

class SharebookPermission {
    @SerializedName("file_download") var fileDownload: Boolean? = null
    @SerializedName("mybook_save") var mybookSave: Boolean? = null
    @SerializedName("contact_save") var contactSave: Boolean? = null
    @SerializedName("forward_card") var forwardCard: Boolean? = null

    /**
     * Unset flags are left out, not sent as null: only forwardCard = false gives
     * {forward_card=false}, and all null gives an empty map.
     */
    fun toParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        fileDownload?.let { params["file_download"] = it }
        mybookSave?.let { params["mybook_save"] = it }
        contactSave?.let { params["contact_save"] = it }
        forwardCard?.let { params["forward_card"] = it }
        return params
    }
}
