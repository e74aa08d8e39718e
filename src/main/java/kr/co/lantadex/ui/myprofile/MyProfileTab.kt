/*
 * Pairs each profile tab with the string resource id of its title.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.R

enum class MyProfileTab(val title: Int) {
    EXPERT_PROFILE(R.string.word_my_profile),
    MASTER_CARD(R.string.word_master_card);
}
