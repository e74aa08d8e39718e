/*
 * Groups an attachment's file name, upload body and category for building a multipart upload.
 */
package kr.co.lantadex.data.entity.expert.api.request

import kr.co.lantadex.data.entity.expert.Attachment
import okhttp3.RequestBody

data class AttachmentCreateRequest(
        val fileName: String,
        val requestBody: RequestBody,
        val category: Attachment.Category
)
