/*
 * Stacks the views of the given menu items vertically and shows the stack in a PopupWindow under
 * an anchor view. Each row's throttled click first dismisses the popup and then runs the item's
 * onClick. For that reason showAsDropdown must run before any row is tapped, because dismissPopup
 * reads the lateinit popupWindow.
 */
package kr.co.lantadex.ui.common.view.component.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.util.decoration.PopupWindowHelper

class ContextMenuView(context: Context, items: List<ContextMenuItem>) : LinearLayout(
    context
) {
    private lateinit var popupWindow: PopupWindow

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ContextCompat.getColor(context, R.color.primary200))
        orientation = VERTICAL
        items.forEach { item ->
            item.itemView().apply {
                throttleClick {
                    dismissPopup()
                    item.onClick()
                }
            }.let {
                addView(it)
            }
        }
    }

    fun showAsDropdown(anchor: View, gravity: Int) {
        // Each call builds a new PopupWindow sized to wrap this view, sets it up through
        // PopupWindowHelper, and then shows it below the anchor with zero offsets.
        popupWindow = PopupWindow(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            .apply { PopupWindowHelper.initialize(this) }
            .apply { showAsDropDown(anchor, 0, 0, gravity) }
    }

    private fun dismissPopup() {
        if(popupWindow.isShowing) { popupWindow.dismiss() }
    }
}
