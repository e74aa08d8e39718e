/*
 * Passes the category and index picked in the report-reason bottom sheet straight to the supplied
 * action.
 */
package kr.co.lantadex.ui.community.post.detail

import kr.co.lantadex.ui.community.dialog.CommunityReportReasonBottomSheet

internal class CommunityPostDetailReportReasonListener(
    private val action: (String, Int) -> Unit
) : CommunityReportReasonBottomSheet.OnReasonConfirmListener {

    override fun onClick(category: String, index: Int) {
        action(category, index)
    }
}
