/*
 * A Parcelable payload that writes the ID under "jobOfferID" only when it is non-null.
 */
package kr.co.lantadex.data.entity.log

import kotlinx.parcelize.Parcelize

@Parcelize
class JobOfferIdPayload(
    private val jobOfferId: Long?
) : ParcelablePayload {
    override fun parameterize(params: MutableMap<String, Any>) {
        jobOfferId?.let { params["jobOfferID"] = it }
    }
}
