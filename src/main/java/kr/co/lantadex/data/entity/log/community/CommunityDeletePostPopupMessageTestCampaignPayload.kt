/*
 * Carries two optional campaign labels for the delete-post popup. Each defaults to null and is
 * written under its own key only when supplied.
 */
package kr.co.lantadex.data.entity.log.community

class CommunityDeletePostPopupMessageTestCampaignPayload(
    private val emptyCommentCampaign: String? = null,
    private val hasCommentCampaign: String? = null
    ): BaseCommunityPayload(){

    override fun parameterize(params: MutableMap<String, Any>) {
        super.parameterize(params)
        // The zero-comment campaign goes under the _cmt_zero key, and the other campaign goes
        // under delete_text_campaign.
        emptyCommentCampaign?.let { params["delete_text_campaign_cmt_zero"] = it }
        hasCommentCampaign?.let { params["delete_text_campaign"] = it }
    }
}
