/*
 * Logs which profile fields were filled in during registration, writing the three flags as
 * Booleans and the job offer status as a string after the base parameters.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityProfileRegisterPayload(
    private val hasPosition: Boolean? = null,
    private val hasDepartment: Boolean? = null,
    private val hasCareerYear: Boolean? = null,
    private val jobOfferStatus: String? = null
) : BaseCommunityPayload() {
    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        hasPosition?.let { params["position"] = it }
        hasDepartment?.let { params["department"] = it }
        hasCareerYear?.let { params["career_start_years"] = it }
        // Each null field, this one included, is left out of the map, and the status string is
        // written exactly as given.
        jobOfferStatus?.let { params["job_seeking_status"] = it }
    }
}
