/*
 * Tracks pending edits to one attachment and its URL-type appended infos, then splits them across
 * two request bodies. Callers record a new file with createAttachmentCreateRequest or a removal
 * with clearAttachment, and add or change URLs with the three URL methods. toMultipartParams
 * carries the new file and the kept URLs. toHashMapParams carries the deletion and the same URLs
 * serialized. Both keep only URLs that are marked for destruction or have a non-blank value.
 */
package kr.co.lantadex.data.entity.expert.api.request

import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.data.entity.expert.Attachment
import kr.co.lantadex.data.entity.expert.toDeleteParams
import okhttp3.MultipartBody

class AttachmentEditRequest(private val originalAttachment: Attachment?) {
    private var attachmentCreateRequest: AttachmentCreateRequest? = null
    private var deleteAttachment: Attachment? = null
    private val appendedInfoUrls: MutableList<AppendedInfo> = mutableListOf()

    /**
     * Returns the pending new file name if any, otherwise the original file name unless it has
     * been cleared.
     */
    val attachmentFileName: String?
        get() = attachmentCreateRequest?.fileName
            ?: originalAttachment?.takeIf { deleteAttachment == null }?.fileName
    /**
     * Only URLs with non-blank values are counted, so an original URL cleared to empty and marked
     * for destruction is not counted.
     */
    val appendedInfoUrlCount: Int
        get() = appendedInfoUrls.count { !it.value.isNullOrBlank() }

    fun hasAttachmentCreateRequest(): Boolean = attachmentCreateRequest != null

    fun hasDeleteAttachment(): Boolean = deleteAttachment != null

    fun createAttachmentCreateRequest(attachmentCreateRequest: AttachmentCreateRequest) {
        this.attachmentCreateRequest = attachmentCreateRequest
    }

    fun clearAttachment() {
        // Marks a copy as destroyed, so originalAttachment keeps its state while
        // attachmentFileName turns null. With no original, nothing is scheduled for deletion, but
        // a pending new file is still dropped.
        deleteAttachment = originalAttachment
            ?.copy()
            ?.also { it.destroy = true }
        attachmentCreateRequest = null
    }

    fun createAppendedInfoUrl(): AppendedInfo {
        return AppendedInfo(AppendedInfo.CATEGORY_URL).also {
            appendedInfoUrls.add(it)
        }
    }

    /**
     * Replaces any entry with the same id by a fresh AppendedInfo holding only id and value. For
     * example, value "" gives destroy true, while value " " gives destroy false and a blank value,
     * so later filters drop it.
     */
    fun updateOriginalAppendedInfoUrl(appendedInfoUrl: AppendedInfo, value: String?) {
        appendedInfoUrls.removeAll {
            it.id == appendedInfoUrl.id
        }
        appendedInfoUrls.add(
            AppendedInfo().also { newUrl ->
                newUrl.id = appendedInfoUrl.id
                newUrl.destroy = value.isNullOrEmpty()
                newUrl.value = value
            }
        )
    }

    /**
     * Only an entry equal to the given one is changed, as returned by createAppendedInfoUrl; if no
     * entry matches, nothing happens.
     */
    fun updateAddedAppendedInfoUrl(appendedInfoUrl: AppendedInfo, value: String?) {
        appendedInfoUrls.firstOrNull {
            it == appendedInfoUrl
        }?.let {
            it.value = value
        }
    }

    fun isContentChanged(): Boolean {
        return deleteAttachment != null ||
                attachmentCreateRequest != null ||
                appendedInfoUrls.any {
                    it.destroy == true || !it.value.isNullOrBlank()
                }
    }

    fun toMultipartParams(): List<MultipartBody.Part> {
        // This is the same test isContentChanged uses, so untouched new URLs with blank values are
        // never sent.
        val appendedInfos = appendedInfoUrls.filter { it.destroy == true || !it.value.isNullOrBlank() }
        return mutableListOf<MultipartBody.Part>().also { params ->
            attachmentCreateRequest?.toMultipartParams()?.let {
                params.addAll(it)
            }
            if (appendedInfos.isNotEmpty()) {
                for (appendedInfo in appendedInfos) {
                    params.addAll(appendedInfo.toMultipartParams())
                }
            }
        }
    }

    fun toHashMapParams(): HashMap<String, Any> {
        val appendedInfos = appendedInfoUrls.filter { it.destroy == true || !it.value.isNullOrBlank() }
        return HashMap<String, Any>().also { params ->
            deleteAttachment?.let {
                // A deletion travels in this map under the attachment key, never in the multipart
                // body.
                params["attachment"] = it.toDeleteParams()
            }
            if (appendedInfos.isNotEmpty()) {
                params["appended_info_attributes"] = appendedInfos.map { it.serialize() }
            }
        }
    }
}
