/*
 * Adds the given call-to-action text unchanged under the ctatext key, which is held in a
 * per-instance property, after the entry key.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityCtaTextPayload(private val text: String) : BaseCommunityPayload() {
    private val CTA_TEXT_KEY = "ctatext"

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        params[CTA_TEXT_KEY] = text
    }
}
