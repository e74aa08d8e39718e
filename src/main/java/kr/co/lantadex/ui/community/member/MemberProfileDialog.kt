/*
 * Shows a member's profile as a dialog whose content is decided by a presenter. newInstance packs
 * the caller's options into a parcelable Argument in the fragment arguments. onViewCreated unpacks
 * that Argument and hands it to the presenter, which then calls back through the view methods to
 * fill in text, images and labels and to show or hide sections. Clicks on the guides and the post
 * count go to the presenter, which chooses where to navigate. A block request is passed on to the
 * host activity if it implements UserBlockListener.
 */
package kr.co.lantadex.ui.community.member

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import com.dranotra.designsystem.component.community.CommunityLabelView
import com.dranotra.designsystem.component.community.CommunityProfileImageView
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.dranotra.designsystem.component.profile.ProfilePopupMenuItem
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.MemberProfileBinding
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.ui.community.posts.CommunityUserPostListActivity
import kr.co.lantadex.util.decoration.PopupWindowHelper
import kr.co.lantadex.util.decoration.ViewUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.web.WebViewNavigator

/**
 * Shows a member's profile. The presenter decides what to display and calls back through
 * MemberProfileDialogView.
 */
class MemberProfileDialog : BaseDialog(), MemberProfileDialogPresenter.MemberProfileDialogView {
    companion object {
        /**
         * The Argument is built by position, and its order (postId, commentId, author, from,
         * showMoreButton, memberItem) differs from this method's parameter order, so reordering
         * either side must keep them matched. Without postId or commentId, both reach the
         * presenter as null.
         */
        fun newInstance(
            memberItem: MemberProfileItem,
            author: Boolean,
            postId: Long? = null,
            commentId: Long? = null,
            showMoreButton: Boolean = true,
            from: MemberProfileDialogPresenter.FromLocationType? = null
        ): MemberProfileDialog {
            return MemberProfileDialog().apply {
                // The values go into the fragment arguments rather than fields, so the framework
                // restores them when the dialog is recreated.
                arguments = bundleOf(
                    MEMBER_PROFILE_DIALOG_ARGUMENT to Argument(
                        postId,
                        commentId,
                        author,
                        from,
                        showMoreButton,
                        memberItem
                    )
                )
            }
        }

        private const val MEMBER_PROFILE_DIALOG_ARGUMENT = "MEMBER_PROFILE_DIALOG_ARGUMENT"
    }
    /**
     * Set in onCreateView and cleared in onDestroyView, so the dialog does not hold the view
     * hierarchy after its view is gone.
     */
    private var binding: MemberProfileBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so every presenter callback must
     * arrive while the view exists.
     */
    private val requireBinding: MemberProfileBinding
        get() = binding!!

    /**
     * Must be assigned before onViewCreated and onStart run; otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: MemberProfileDialogPresenter
    /**
     * Keeps a reference to the menu shown last, so the block action can close it.
     */
    private var popupWindow: PopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MemberProfileBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the window's default background, so only the inflated layout draws around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The Argument is missing only when the dialog was created without newInstance. In that
        // case nothing can be shown, and the dialog finishes instead of starting the presenter.
        val argument = arguments?.getParcelable<Argument>(MEMBER_PROFILE_DIALOG_ARGUMENT)

        if (argument != null) {
            presenter.onViewCreated(
                argument.postId,
                argument.commentId,
                argument.author,
                argument.showMoreButton,
                argument.from,
                argument.memberItem
            )
        } else {
            onFinish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when the dialog returns from the background, not only the
        // first time.
        presenter.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setDialogLayout() {
        dialog?.window?.apply {
            // Screen width in pixels of the default display.
            val deviceWidth = Point().also { windowManager.defaultDisplay.getSize(it) }.x
            val dialogMaxWidth = resources.getDimensionPixelSize(R.dimen.dialog_max_width)

            // Fill the screen width unless it is wider than the dialog's maximum width
            val lp = attributes.apply {
                // Example: a 1080 px screen with a 1200 px maximum gets MATCH_PARENT, while a 2560
                // px screen gets exactly 1200 px.
                width = if (deviceWidth <= dialogMaxWidth) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    dialogMaxWidth
                }
            }
            // Assigning the attributes back is what makes the window apply the new width; changing
            // the fields of the object alone does not.
            attributes = lp
        }
    }

    override fun renderImage(argument: CommunityProfileImageView.ProfileImageArgument) {
        requireBinding.imgMemberAvatar.argument = argument
    }

    override fun renderText(memberProfileItem: MemberProfileItem) {
        ViewUtils.loadTextView(requireBinding.txtName, memberProfileItem.name)
        ViewUtils.loadTextView(requireBinding.txtDescription1, memberProfileItem.description1)
        ViewUtils.loadTextView(requireBinding.txtDescription2, memberProfileItem.description2)
    }

    override fun setBtnListener() {
        requireBinding.apply {
            // A function reference matches the single-View click listener shape, which is why each
            // handler takes a view it does not use.
            btnClose.setOnClickListener(::dismissDialog)
            txtGuide1.setOnClickListener(::onGuide1Click)
            txtGuide2.setOnClickListener(::onGuide2Click)
            rdsPostCount.setOnClickListener(::onPostCountClick)
            btnMore.setOnClickListener(::showMemberMenu)
        }
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    private fun onGuide1Click(view: View) {
        presenter.onClickFromGuide1()
    }

    private fun onGuide2Click(view: View) {
        presenter.onClickFromGuide2()
    }

    private fun onPostCountClick(view: View) {
        presenter.onClickFromPostCount()
    }

    /**
     * The menu layout is inflated anew on each tap with no parent, so its size comes from the
     * PopupWindow's WRAP_CONTENT values.
     */
    private fun showMemberMenu(view: View) {
        val menuView =
            LayoutInflater.from(appContext).inflate(R.layout.view_community_member_dialog_menu, null)

        // A throttled click ignores rapid repeat taps. The presenter is told about the block
        // first; then the menu closes, and then the dialog.
        menuView.findViewById<View>(R.id.box_user_block).throttleClick {
            presenter.onClickFromUserBlock()
            popupWindow?.dismiss()
            dismiss()
        }

        popupWindow = PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            PopupWindowHelper.initialize(this)
            // Drops the menu down from the more button.
            showAsDropDown(requireBinding.btnMore)
        }
    }

    override fun setLikeInformationVisibility(visible: Boolean) {
        requireBinding.likeInformation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBadgeInformationVisibility(visible: Boolean) {
        requireBinding.badgeInformation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLikeInformationArgument(argument: ProfilePopupMenuItem.Argument) {
        requireBinding.likeInformation.argument = argument
    }

    override fun setBadgeInformationArgument(argument: ProfilePopupMenuItem.Argument) {
        requireBinding.badgeInformation.argument = argument
    }

    override fun goToWebViewNavigator(argument: WebViewArgument) {
        WebViewNavigator.navigate(appContext, argument)
    }

    /**
     * If the host activity does not implement UserBlockListener, the cast yields null and the
     * block event is dropped.
     */
    override fun onClickFromUserBlockFromPost(postId: Long) {
        (activity as? UserBlockListener)?.onClickUserBlockFromPost(postId)
    }

    /**
     * Same as the post case, but keyed by the comment id.
     */
    override fun onClickFromUserBlockFromComment(commentId: Long) {
        (activity as? UserBlockListener)?.onClickUserBlockFromComment(commentId)
    }

    override fun setMoreButtonVisibility(visible: Boolean) {
        requireBinding.btnMore.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setGuideVisibility(visible: Boolean) {
        requireBinding.boxGuide.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setRdsUserPostCountVisibility(visible: Boolean) {
        requireBinding.rdsPostCount.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setRdsUserPostCountLeft(left: ListMenuItem.LeftArgument.Title) {
        requireBinding.rdsPostCount.leftArgument = left
    }

    override fun setRdsUserPostCountRight(right: ListMenuItem.RightArgument) {
        requireBinding.rdsPostCount.rightArgument = right
    }

    /**
     * The post id or comment id is passed through unchanged, so the list opens in the context of
     * whichever item opened this profile.
     */
    override fun goToCommunityUserPostList(postId: Long?, commentId: Long?, subTitle: String) {
        ActivityStarter.startActivity(
            appContext,
            CommunityUserPostListActivity.newIntent(
                context = appContext,
                postId = postId,
                subTitle = subTitle,
                commentId = commentId
            )
        )
        // The dialog closes once the list activity has been started, so it is not still showing
        // when the user comes back.
        dismiss()
    }

    override fun setRdsLabelArgument(argument: CommunityLabelView.Argument) {
        requireBinding.rdsLabel.argument = argument
    }

    override fun setRdsLabelVisibility(visibility: Boolean) {
        requireBinding.rdsLabel.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Parcelize generates the Parcelable code, so every field, including FromLocationType and
     * MemberProfileItem, must be a type it can write to a Parcel.
     */
    @Parcelize
    data class Argument(
        val postId: Long?,
        val commentId: Long?,
        val author: Boolean,
        val from: MemberProfileDialogPresenter.FromLocationType?,
        val showMoreButton: Boolean,
        val memberItem: MemberProfileItem,
    ) : Parcelable

    /**
     * The host activity implements this to receive block requests; the dialog passes on only the
     * id of the post or comment involved.
     */
    interface UserBlockListener {
        fun onClickUserBlockFromPost(postId: Long)
        fun onClickUserBlockFromComment(commentId: Long)
    }
}
