/*
 * One bottom sheet row: icon and title resource ids plus that row's click handler.
 */
package kr.co.lantadex.ui.base.view

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BaseCheckBottomSheetItem(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val onItemClickListener: View.OnClickListener
)
