/*
 * Turns an attachment create request into two multipart form parts under the open_profile
 * attachment key. One part carries the file name and body, and the other carries the category
 * converted by toParam.
 */
@file:JvmName("AttachmentCreateRequestKt")

package kr.co.lantadex.data.entity.expert.api.request

import kr.co.lantadex.data.entity.expert.toParam
import okhttp3.MultipartBody

fun AttachmentCreateRequest.toMultipartParams(): List<MultipartBody.Part> {
    val multipartFile = MultipartBody.Part.createFormData("[open_profile][attachment][file]", fileName, requestBody)
    val multipartCategory = MultipartBody.Part.createFormData("[open_profile][attachment][category]", category.toParam())
    return listOf(multipartFile, multipartCategory)
}
