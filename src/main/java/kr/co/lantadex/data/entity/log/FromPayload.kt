/*
 * A Parcelable payload that always writes the non-null source under "from".
 */
package kr.co.lantadex.data.entity.log

import kotlinx.parcelize.Parcelize

@Parcelize
class FromPayload(
    private val from: String
) : ParcelablePayload {
    override fun parameterize(params: MutableMap<String, Any>) {
        params["from"] = from
    }
}
