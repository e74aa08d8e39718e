/*
 * Holds the chosen report reason and drives its view through ReportReasonView. onViewCreated sets
 * the view up in a fixed order. List clicks record a CommunityReportReason and enable confirm, and
 * confirm reports that choice and then dismisses.
 */
package kr.co.lantadex.ui.community.dialog

import java.util.Locale
import kr.co.lantadex.R

class CommunityReportReasonPresenter(private val view: ReportReasonView) {
    private var selectedReason: CommunityReportReason? = null

    fun onViewCreated() {
        view.initBottomSheet()
        view.initListMenu()
        view.initButton()
        view.setClickListener()
    }

    fun onClickFromListMenuGroup(reason: Any?) {
        // Tags of any other type leave the selection and the button unchanged, and clicking a
        // different row replaces the selection.
        if (reason is CommunityReportReason) {
            view.setButtonEnable(true)
            selectedReason = reason
        }
    }

    fun onClickFromConfirm() {
        // With nothing selected, confirm does nothing and the sheet stays open. Locale.ROOT keeps
        // the category independent of the device locale, so IRRELEVANT always becomes
        // "irrelevant", even under a Turkish locale.
        selectedReason?.run {
            view.onClickFromConfirm(
                name.lowercase(Locale.ROOT),
                stringResId
            )
            view.dismiss()
        }
    }

    fun onClickFromClose() {
        view.dismiss()
    }

    enum class CommunityReportReason(val stringResId: Int) {
        BLAME(R.string.community_contents_report_reason_blame),
        ABUSE(R.string.community_contents_report_reason_abuse),
        SPAM(R.string.community_contents_report_reason_spam),
        DUPLICATE(R.string.community_contents_report_reason_duplicate),
        IRRELEVANT(R.string.community_contents_report_reason_irrelevant),
        SEXUAL(R.string.community_contents_report_reason_sexual),
        ETC(R.string.community_contents_report_reason_etc),
    }

    interface ReportReasonView {
        fun initBottomSheet()
        fun initButton()
        fun setClickListener()
        fun initListMenu()
        fun setButtonEnable(isEnable: Boolean)
        fun onClickFromConfirm(reason: String, stringResId: Int)
        fun dismiss()
    }
}
