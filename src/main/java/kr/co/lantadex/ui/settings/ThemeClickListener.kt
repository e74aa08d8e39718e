/*
 * Implemented by a parent fragment to receive the theme chosen in ThemeSelectBottomSheet.
 */
package kr.co.lantadex.ui.settings

interface ThemeClickListener {
    fun onClickTheme(theme: ThemeSelectBottomSheet.Theme)
}
