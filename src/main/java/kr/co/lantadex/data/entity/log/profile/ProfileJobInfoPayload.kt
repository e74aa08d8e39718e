/*
 * Logs job and skill edit flags, and writes each one only when it is non-null.
 */
package kr.co.lantadex.data.entity.log.profile

import kr.co.lantadex.data.entity.log.Payload

class ProfileJobInfoPayload(
    private val jobAdd: Boolean?,
    private val skillAdd: Boolean?,
    private val skillChanged: Boolean?
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        jobAdd?.let {
            params["jobAdd"] = jobAdd
        }
        skillAdd?.let {
            params["skillAdd"] = skillAdd
        }
        // skillChanged is logged under "skillChange"; for example, (true, null, false) gives
        // jobAdd=true and skillChange=false, with no skillAdd key.
        skillChanged?.let {
            params["skillChange"] = skillChanged
        }
    }
}
