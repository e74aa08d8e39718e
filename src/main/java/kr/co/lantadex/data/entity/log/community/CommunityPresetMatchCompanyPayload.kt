/*
 * Records whether a company was matched, writing the string true or false under the cpmapping key
 * after the base community parameters.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityPresetMatchCompanyPayload (
    private val hasMatchedCompany: Boolean,
) : BaseCommunityPayload() {

    private val HAS_MATCHED_COMPANY_KEY = "cpmapping"

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        params[HAS_MATCHED_COMPANY_KEY] = hasMatchedCompany.toString()
    }
}
