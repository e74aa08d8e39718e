/*
 * A toolbar view shows a formatted count and a status label that opens a drop-down list of
 * statuses. Construction builds the popup and its list adapter and wires the label click.
 * Assigning statusList feeds the adapter. Picking an item closes the popup, reports the chosen
 * string to the listener and writes it into the label.
 */
package kr.co.lantadex.ui.career.offer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.ToolbarJobOfferSelectBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.common.view.component.WrapLinearLayoutManager
import kr.co.lantadex.util.ScreenUtil
import kr.co.lantadex.util.decoration.PopupWindowHelper

class JobOfferSelectToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    private val binding = ToolbarJobOfferSelectBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Format pattern for setTotalCount. It must contain a %d to show the number; with the default,
     * a count of 5 displays "5".
     */
    var countString: String = "%d"
    private lateinit var popupWindow: PopupWindow
    private lateinit var adapter: JobOfferStatusAdapter
    var onStatusSelectedListener: OnStatusSelectedListener? = null

    /**
     * Building the popup here sets the lateinit popup and adapter before any click or statusList
     * assignment can touch them.
     */
    init {
        setPopupMenu()
        setupStatusClick()
    }

    fun setTotalCount(totalCount: Int) {
        binding.txtCount.text = String.format(countString, totalCount)
    }

    /**
     * The initial empty array is stored directly without running the setter, so the adapter is not
     * used before init creates it.
     */
    var statusList: Array<String> = arrayOf()
        set(value) {
            field = value
            adapter.addAll(value.toList())
        }

    fun showStatus(isShow: Boolean) {
        binding.txtStatus.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setStatus(status: String) {
        binding.txtStatus.text = status
    }

    private fun setPopupMenu() {
        adapter = JobOfferStatusAdapter(context).apply {
            setOnClickItemPositionListener {
                popupWindow.dismiss()
                // The clicked position indexes statusList, so it must be the same list that was
                // given to the adapter.
                onStatusSelectedListener?.onStatusSelected(statusList[it])
                binding.txtStatus.text = statusList[it]
            }
        }
        val recyclerView = LayoutInflater.from(context).inflate(R.layout.view_select_toolbar_popup, null) as RecyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = object : WrapLinearLayoutManager(context, ScreenUtil.getScreenHeight() / 2) {
            override fun isAutoMeasureEnabled(): Boolean {
                return true
            }
        }
        // The popup is half the screen width, and its height wraps the list's content.
        popupWindow = PopupWindow(recyclerView, ScreenUtil.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Further popup settings are applied by the helper before the first showAsDropDown.
        PopupWindowHelper.initialize(popupWindow)
    }

    private fun setupStatusClick() {
        // The popup opens anchored below the status label on each click.
        binding.txtStatus.setOnClickListener { view: View ->
            popupWindow.showAsDropDown(view)
        }
    }

    interface OnStatusSelectedListener {
        fun onStatusSelected(status: String)
    }
}
