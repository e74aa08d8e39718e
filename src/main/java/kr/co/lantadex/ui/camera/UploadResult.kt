/*
 * Holds the outcome of one card upload: the uploaded RequestCard on success, or the Throwable on
 * failure. If both are null, the result is neither a success nor a duplicate.
 */
package kr.co.lantadex.ui.camera

import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.retrofit.ResponseException

class UploadResult @JvmOverloads constructor(
    val uploadedRequestCard: RequestCard? = null,
    val throwable: Throwable? = null
) {
    constructor(throwable: Throwable) : this(null, throwable)

    fun isSuccess() = uploadedRequestCard != null

    /**
     * A duplicate is only a ResponseException with code invalid_params whose errors include
     * tracking_code with in_use; any other throwable, or null, gives false.
     */
    fun isDuplicated() = when (throwable) {
        is ResponseException -> {
            throwable.equalCode("invalid_params") &&
                    throwable.findError("tracking_code", "in_use")
        }
        else -> {
            false
        }
    }
}
