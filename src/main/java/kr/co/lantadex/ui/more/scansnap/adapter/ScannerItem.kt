/*
 * Holds the data for one scanner row and builds its ScannerView, then reads and writes that view's
 * checked state. createView must run before checked or isChecked, because view is lateinit and is
 * only assigned there.
 */
package kr.co.lantadex.ui.more.scansnap.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import kr.co.lantadex.ui.more.scansnap.view.ScannerView
import kr.co.lantadex.util.decoration.ViewUtils

class ScannerItem(
    val context: Context,
    val position: Int,
    private val productId: String,
    private val deviceName: String,
    private val listener: ScannerView.OnCheckedChangeListener
) {

    private lateinit var view: ScannerView

    fun checked(checked: Boolean) {
        view.isChecked = checked
    }

    fun isChecked(): Boolean {
        return view.isChecked
    }

    fun createView(): ScannerView {
        val view = ScannerView(context, position, productId, deviceName, listener)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewUtils.dpToPx(80)
        )
        layoutParams.bottomMargin = ViewUtils.dpToPx(10)
        view.layoutParams = layoutParams

        // Each call builds a new view and replaces the stored one, so checked and isChecked only
        // affect the most recently created view.
        this.view = view
        return view
    }
}
