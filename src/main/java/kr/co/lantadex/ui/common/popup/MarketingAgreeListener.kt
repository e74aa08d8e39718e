/*
 * Callbacks a host implements to hear which marketing sheet button was tapped.
 */
package kr.co.lantadex.ui.common.popup

interface MarketingAgreeListener {
    fun onClickAgreeFromMarketingAgreeBottomSheet()
    fun onClickLaterFromMarketingAgreeBottomSheet()
}
