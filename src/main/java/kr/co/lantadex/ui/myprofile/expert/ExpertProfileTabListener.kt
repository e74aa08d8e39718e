/*
 * Lets the expert profile tab report scrolling and toggle its host's progress bar.
 */
package kr.co.lantadex.ui.myprofile.expert

interface ExpertProfileTabListener {
    fun onScrollChangedFromExpertProfileTab(scrollY: Int)

    fun setProgressBarVisibleFromExpertProfileTab(isVisible: Boolean)
}
