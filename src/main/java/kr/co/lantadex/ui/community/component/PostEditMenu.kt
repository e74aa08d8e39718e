/*
 * Shows post actions (share, board update, edit, delete, report, block user) in a dropdown popup
 * that uses this LinearLayout as its content. The expected order is initialize with a listener,
 * then the visibility setters, then show with an anchor view. Each row is wired once at
 * construction; a tap calls the matching listener method and then closes the popup.
 */
package kr.co.lantadex.ui.community.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import kr.co.lantadex.binding.CommunityPostEditMenuBinding
import kr.co.lantadex.util.decoration.PopupWindowHelper

class PostEditMenu(context: Context) : LinearLayout(context) {
    /**
     * Assigned only in initialize; tapping a row before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: PostEditMenuListener

    /**
     * Inflated into this layout with attachToParent true, and declared before the init block,
     * which reads its rows.
     */
    private val binding = CommunityPostEditMenuBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    // The menu view itself is the popup's content.
    private val popup = PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply(PopupWindowHelper::initialize)

    init { bindClickListeners() }

    fun initialize(menuListener: PostEditMenuListener) {
        this.listener = menuListener
    }

    /**
     * Positions the popup relative to the anchor; rows hidden beforehand with the setters stay out
     * of it.
     */
    fun show(anchor: View) {
        popup.showAsDropDown(anchor)
    }

    /**
     * Each setter toggles one row between VISIBLE and GONE; a GONE row takes no space, so the
     * wrap-content popup fits only the rows shown.
     */
    fun setSharePostVisibility(visible: Boolean = true) {
        binding.txtSharePost.visibility = if (visible) VISIBLE else GONE
    }

    fun setUserBlockVisibility(visible: Boolean = true) {
        binding.txtUserBlock.visibility = if (visible) VISIBLE else GONE
    }

    fun setReportsPostVisibility(visible: Boolean = true) {
        binding.txtPostReports.visibility = if (visible) VISIBLE else GONE
    }

    fun setUpdateBoardVisibility(visible: Boolean = true) {
        binding.txtUpdateBoard.visibility = if (visible) VISIBLE else GONE
    }

    fun setEditPostVisibility(visible: Boolean = true) {
        binding.boxEditPost.visibility = if (visible) VISIBLE else GONE
    }

    fun setDeletePostVisibility(visible: Boolean = true) {
        binding.boxDeletePost.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Each of the six rows gets its own handler; the txt and box prefixes follow the binding's
     * ids.
     */
    private fun bindClickListeners() {
        binding.txtSharePost.setOnClickListener(this::onSharePostClick)
        binding.txtUpdateBoard.setOnClickListener(this::onUpdateBoardClick)
        binding.boxEditPost.setOnClickListener(this::onEditPostClick)
        binding.boxDeletePost.setOnClickListener(this::onDeletePostClick)
        binding.txtPostReports.setOnClickListener(this::onReportsPostClick)
        binding.txtUserBlock.setOnClickListener(this::onUserBlockClick)
    }

    /**
     * The listener is notified before dismissal; the isShowing check avoids dismissing a popup
     * that is not on screen.
     */
    private fun onSharePostClick(view: View?) {
        listener.onClickSharePost()
        if (popup.isShowing) popup.dismiss()
    }

    private fun onUpdateBoardClick(view: View?) {
        listener.onClickUpdateBoard()
        if (popup.isShowing) popup.dismiss()
    }

    private fun onEditPostClick(view: View?) {
        listener.onClickEditPost()
        if (popup.isShowing) popup.dismiss()
    }

    private fun onDeletePostClick(view: View?) {
        listener.onClickDeletePost()
        if (popup.isShowing) popup.dismiss()
    }

    private fun onReportsPostClick(view: View?) {
        listener.onClickReportsPost()
        if (popup.isShowing) popup.dismiss()
    }

    private fun onUserBlockClick(view: View?) {
        listener.onClickUserBlock()
        if (popup.isShowing) popup.dismiss()
    }

    interface PostEditMenuListener {
        fun onClickSharePost()
        fun onClickUpdateBoard()
        fun onClickEditPost()
        fun onClickDeletePost()
        fun onClickReportsPost()
        fun onClickUserBlock()
    }
}
