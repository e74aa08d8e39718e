/*
 * Shows comment actions (update, delete, report, block user) in a dropdown popup whose content is
 * this view itself. Callers set a listener with initialize, choose rows with the visibility
 * setters, then call show; a row click notifies the listener and closes the popup.
 */
package kr.co.lantadex.ui.community.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import kr.co.lantadex.binding.CommunityEditMenuBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.decoration.PopupWindowHelper

class EditMenu(context: Context) : BaseView(context) {
    /**
     * Set only by initialize; a click before that throws, since the lateinit property is still
     * unset.
     */
    private lateinit var listener: EditMenuListener

    /**
     * attachToParent is true, so the inflated rows become children of this view and appear inside
     * the popup.
     */
    private val binding = CommunityEditMenuBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    // The menu view itself is the popup's content.
    private val popup = PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply(PopupWindowHelper::initialize)

    /**
     * Runs after binding exists, because Kotlin runs property initializers and init blocks in
     * declaration order.
     */
    init { bindClickListeners() }

    fun initialize(menuListener: EditMenuListener) {
        this.listener = menuListener
    }

    fun show(anchor: View) {
        popup.showAsDropDown(anchor)
    }

    /**
     * GONE drops the row from layout, so the wrap-content popup shrinks rather than keeping a gap;
     * calling with no argument makes the row visible.
     */
    fun setUserBlockVisibility(visible: Boolean = true) {
        binding.boxUserBlock.visibility = if (visible) VISIBLE else GONE
    }

    fun setReportsVisibility(visible: Boolean = true) {
        binding.boxCommentReports.visibility = if (visible) VISIBLE else GONE
    }

    fun setUpdateVisibility(visible: Boolean = true) {
        binding.boxCommentUpdate.visibility = if (visible) VISIBLE else GONE
    }

    fun setDeleteVisibility(visible: Boolean = true) {
        binding.boxCommentDelete.visibility = if (visible) VISIBLE else GONE
    }

    private fun bindClickListeners() {
        binding.boxCommentUpdate.setOnClickListener(this::onUpdateClick)
        binding.boxCommentDelete.setOnClickListener(this::onDeleteClick)
        binding.boxCommentReports.setOnClickListener(this::onReportsClick)
        binding.boxUserBlock.setOnClickListener(this::onUserBlockClick)
    }

    /**
     * The listener runs first, then the popup closes; isShowing skips dismissing a popup that is
     * already closed.
     */
    private fun onUpdateClick(view: View?) {
        listener.onClickUpdate()
        if (popup.isShowing) popup.dismiss()
    }

    private fun onDeleteClick(view: View?) {
        listener.onClickDelete()
        if (popup.isShowing) popup.dismiss()
    }

    private fun onReportsClick(view: View?) {
        listener.onClickReports()
        if (popup.isShowing) popup.dismiss()
    }

    private fun onUserBlockClick(view: View?) {
        listener.onClickUserBlock()
        if (popup.isShowing) popup.dismiss()
    }

    interface EditMenuListener {
        fun onClickUpdate()
        fun onClickDelete()
        fun onClickReports()
        fun onClickUserBlock()
    }
}
