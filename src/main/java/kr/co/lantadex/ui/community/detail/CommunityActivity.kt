/*
 * Hosts the detail screen of one community and acts as the presenter's view, so the injected
 * presenter decides what to show and this class only carries it out. onCreate reads an Argument
 * parcel from the intent and passes its ids to the presenter, which then calls back into
 * initToolbar, initViewPager and initEvent. A BoardPagerAdapter supplies one fragment per board to
 * the ViewPager, and the home and board fragments report clicks, failures and refreshes through
 * listener methods that mostly forward to the presenter. The toolbar holds a more menu with a
 * leave-community popup and a join menu, each enabled by community.isActive and later toggled by
 * the presenter. Flows that start other screens with request code 8009 return through
 * onActivityResult to presenter.onCommunityJoinActivityResult.
 */
package kr.co.lantadex.ui.community.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.viewpager.widget.ViewPager
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityActivityBinding
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityBoardType
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.ParcelablePayload
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.data.entity.log.community.CommunityWriteLocation
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.community.detail.board.BoardPagerAdapter
import kr.co.lantadex.ui.community.detail.board.BoardUserBlockListener
import kr.co.lantadex.ui.community.detail.board.CommunityBoardFragment
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeFragment
import kr.co.lantadex.ui.community.dialog.CommunityJoinDialog
import kr.co.lantadex.ui.community.dialog.CommunityStackDialog
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.create.CommunityPostCreateActivity
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterActivity
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyWithMasterActivity
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyWithMasterFragment
import kr.co.lantadex.ui.community.profile.register.CommunityProfileUpdateActivity
import kr.co.lantadex.util.decoration.DialogBuilder
import kr.co.lantadex.util.decoration.PopupWindowHelper
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.resource.ResourceManager
import kr.co.lantadex.util.text.ellipsis

class CommunityActivity :
    BaseActivity(),
    CommunityDetailPresenter.CommunityDetailView,
    CommunityBoardFragment.BoardFragmentListener,
    CommunityHomeFragment.HomeListener,
    BoardUserBlockListener {

    /**
     * Both fields are field-injected and lateinit, so reading either before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: CommunityDetailPresenter
    @Inject lateinit var resourceManager: ResourceManager

    /**
     * The binding is set in onCreate.
     */
    private lateinit var binding: CommunityActivityBinding
    /**
     * The adapter is assigned only in initViewPager. The page listener, getSelectedBoard, the Post
     * result subscriber and the refresh callbacks all throw if they run before the presenter has
     * called initViewPager.
     */
    private lateinit var adapter: BoardPagerAdapter
    /**
     * The menu views stay null until initToolbar runs. Until then, setMoreButtonActive and
     * setJoinButtonActive do nothing because of the safe calls.
     */
    private var moreMenuView: View? = null
    private var joinMenuView: View? = null
    /**
     * The popup is kept so that both onDestroy and dismissPopupMenu can close it.
     */
    private var moreMenuPopup: PopupWindow? = null

    /**
     * The extra is destructured in declaration order: communityId, then community, then boardId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra finishes the activity and returns early. presenter.onCreate is then
        // never called, so the presenter is never set up.
        val (communityId, community, boardId) = intent.getParcelableExtra<Argument>("COMMUNITY_ACTIVITY_INTENT_KEY") ?: run {
            finish()
            return
        }
        presenter.onCreate(communityId, community, boardId)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * When an already-running instance gets a new intent, only boardId is used. The communityId
     * and community in that intent are ignored, and a null intent or missing extra is silently
     * skipped.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val (_, _, boardId) = intent?.getParcelableExtra<Argument>("COMMUNITY_ACTIVITY_INTENT_KEY") ?: return
        presenter.onNewIntent(boardId)
    }

    /**
     * The presenter calls onView once content is ready, which hides the progress bar. offView
     * shows it again.
     */
    override fun onView() {
        binding.progressBar.visibility = View.GONE
    }

    override fun offView() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * The popup is dismissed before super.onDestroy so it does not stay attached to a window that
     * is going away. The presenter is told only after the base class has finished.
     */
    override fun onDestroy() {
        moreMenuPopup?.dismiss()
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Only RESULT_OK results are handled. For 8009, a missing extra defaults isJoined to true, but
     * a null data intent gives isJoined = null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            8009 -> presenter.onCommunityJoinActivityResult(
                isJoined = data?.getBooleanExtra("SUCCESS_JOIN_INTENT_KEY", true)
            )
        }
    }

    /**
     * Both scroll callbacks are left empty because only the final page selection matters here.
     */
    private fun createPageChangeListener() = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            /* do nothing */
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            /* do nothing */
        }

        // The adapter's selection must be updated before it is read back. Otherwise the presenter
        // would receive the previously selected board.
        override fun onPageSelected(position: Int) {
            adapter.setSelectedBoard(position)
            presenter.onPageSelected(adapter.getSelectedBoard())
        }
    }

    /**
     * Builds two views: the popup content, inflated with no parent, and the toolbar item, inflated
     * against appBar without attaching so that appendMenu can add it.
     */
    private fun createMoreMenuView(community: Community): View {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.view_community_menu, null)

        // The leave action captures the community passed in at creation time, not any later
        // update.
        view.findViewById<View>(R.id.box_leave_community).throttleClick {
            presenter.onClickLeaveCommunity(community = community)
        }

        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        PopupWindowHelper.initialize(popupWindow)

        return LayoutInflater
            .from(context)
            .inflate(R.layout.view_menu_more, binding.appBar, false).also {
                // The item is enabled and its icon shown only when the community is active, the
                // same rule that setMoreButtonActive applies later.
                it.isEnabled = community.isActive
                val itemIcon = it.findViewById<View>(R.id.img_more).also { itemIcon ->
                    itemIcon.visibility = if (community.isActive) View.VISIBLE else View.GONE
                }
                // A click shows the popup as a dropdown anchored to the icon rather than to the
                // whole item.
                it.throttleClick {
                    popupWindow.showAsDropDown(itemIcon)
                }
                // The fields are stored so the presenter can toggle the menu and close the popup
                // later.
                moreMenuPopup = popupWindow
                moreMenuView = it
            }
    }

    /**
     * Mirrors the more menu with the opposite rule: enabled and visible only while the community
     * is not active.
     */
    private fun createJoinMenuView(community: Community): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.view_menu_join, binding.appBar, false)
            .also {
                it.isEnabled = !community.isActive
                it.findViewById<View>(R.id.btn_join).also { joinButton ->
                    joinButton.visibility = if (community.isActive) View.GONE else View.VISIBLE
                }
                it.throttleClick {
                    presenter.onClickJoinMenu()
                }
                // Stored so setJoinButtonActive can toggle it after creation.
                joinMenuView = it
            }
    }

    // region CommunityDetailPresenter.CommunityDetailView

    override fun initToolbar(community: Community) {
        // The more menu is appended before the join menu, and back navigation goes through
        // onBackPressed.
        binding.appBar
            .title(community.name)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate { onBackPressed() }
            .appendMenu(ViewMenuItem(createMoreMenuView(community = community)))
            .appendMenu(ViewMenuItem(createJoinMenuView(community = community)))
    }

    /**
     * offscreenPageLimit equals the board count, so every board fragment is kept alive. With 5
     * boards, all 5 are retained and switching tabs does not recreate them.
     */
    override fun initViewPager(community: Community) {
        adapter = BoardPagerAdapter(supportFragmentManager, community, presenter)
        binding.pager.offscreenPageLimit = adapter.count
        binding.pager.adapter = adapter
        binding.pager.addOnPageChangeListener(createPageChangeListener())
        // The tabs are linked after the adapter is set so they are built from the adapter's pages.
        binding.tab.setupWithViewPager(binding.pager)
    }

    override fun initEvent(
        community: Community
    ) {
        // Results of each type are routed to the presenter.
        subscribeResult(ExpertProfile::class.java) { profile ->
            presenter.onProfileUpdated(profile)
        }

        subscribeResult(Member::class.java) { member ->
            presenter.onMemberUpdated(member)
        }

        // The Post subscriber reads the selected board at the moment the result arrives, not when
        // it subscribed.
        subscribeResult(Post::class.java) { post ->
            presenter.onPostUpdated(post, adapter.getSelectedBoard())
        }
    }

    private fun onPostCreateButtonClick(view: View) {
        presenter.onClickPostCreateButton()
    }

    override fun setPostCreateButtonClickListener(community: Community) {
        // The community parameter is not read here. Clicks go through a method reference to the
        // presenter.
        binding.btnCreatePost.setOnClickListener(::onPostCreateButtonClick)
    }

    override fun moveToBoard(position: Int) {
        // Setting currentItem to a different page fires onPageSelected, which updates the
        // adapter's selection and notifies the presenter.
        binding.pager.currentItem = position
    }

    override fun getSelectedBoard(): Board? {
        return adapter.getSelectedBoard()
    }

    override fun startPostCreateActivity(profile: ExpertProfile?, community: Community, isPollPost: Boolean) {
        // Falls back to the first normal board when no board is selected
        val boardId = adapter.getSelectedBoard()?.id ?: community.boards.firstOrNull { it.type == CommunityBoardType.NORMAL }?.id
        // This is started without a result. If neither a selected board nor a NORMAL board exists,
        // boardId is passed as null.
        ActivityStarter.startActivity(
            this,
            CommunityPostCreateActivity.newIntent(
                context = this,
                profile = profile,
                community = community,
                boardId = boardId,
                location = CommunityWriteLocation.HOME,
                isPollPost = isPollPost,
            )
        )
    }

    override fun startPostDetailActivity(postItem: PostItem) {
        // Started as a home-originated detail with no comment target. Request 8009 routes its OK
        // result back through onActivityResult.
        ActivityStarter.startActivityForResult(
            compatibleHost,
            CommunityPostDetailActivity.newIntent(
                context,
                CommunityPostDetailActivity.Argument(
                    community = postItem.community,
                    boardId = postItem.boardId,
                    postId = postItem.postId,
                    viewedAt = postItem.viewedAt,
                    communityId = postItem.community.id,
                    commentId = null,
                    communitySearchPostPayload = null,
                    fromCommunityHome = true,
                )
            ),
            8009
        )
    }

    /**
     * The select-company screen is started with a fixed log label.
     */
    override fun startCommunityProfileSelectCompanyWithMasterActivity(community: Community, extraPayloads: List<ParcelablePayload>) {
        ActivityStarter.startActivityForResult(
            this,
            CommunityProfileSelectCompanyWithMasterActivity.newIntent(
                context,
                CommunityProfileSelectCompanyWithMasterFragment.Argument(
                    community = community,
                    logLabel = "mycardedit",
                ),
            ),
            8003,
        )
    }

    override fun showCommunityJoinDialog(
        community: Community,
        titleRes: Int,
        descriptionRes: Int,
        onJoinSucceeded: (community: Community) -> Unit,
        location: CommunityLocation
    ) {
        // Title and description are resolved from resource ids here. onJoinSucceeded is handed to
        // the dialog, which decides when to invoke it.
        showDialog(
            CommunityJoinDialog.newInstance(
                CommunityJoinDialog.Argument(
                    community = community,
                    title = resourceManager.getString(titleRes),
                    description = resourceManager.getString(descriptionRes),
                    onJoinSucceeded = onJoinSucceeded,
                    logLocation = location,
                )
            )
        )
    }

    /**
     * Shown with the class's simple name as tag. closeStackDialog looks the dialog up by type, not
     * by tag.
     */
    override fun showCommunityStackDialog(communityName: String, titleRes: Int, userName: String, companyName: String, descriptionRes: Int) {
        CommunityStackDialog.newInstance(
            CommunityStackDialog.Argument(
                communityName,
                resourceManager.getString(titleRes),
                userName,
                companyName,
                resourceManager.getString(descriptionRes)
            )
        ).show(supportFragmentManager, CommunityStackDialog::class.java.simpleName)
    }

    override fun closeStackDialog() {
        // Only the first CommunityStackDialog found is dismissed. If none is showing, nothing
        // happens.
        supportFragmentManager.fragments.firstOrNull { it is CommunityStackDialog }?.let {
            (it as CommunityStackDialog).dismiss()
        }
    }

    override fun showRegisterProfile(
        community: Community,
        onJoined: (community: Community) -> Unit,
        joinedMessage: String,
        extraPayloads: List<Payload>
    ) {
        // Registration and update both attach the same completion log argument and use request
        // 8009. They differ only in whether an existing profile is passed.
        ActivityStarter.startActivityForResult(
            compatibleHost,
            CommunityProfileRegisterActivity.newIntent(
                context,
                CommunityProfileRegisterActivity.Argument(
                    community = community,
                    onJoined = onJoined,
                    joinedMessage = joinedMessage,
                    completeLogArgument = CommunityProfileRegisterActivity.CompleteLogArgument(
                        category = "cmopenapply",
                        action = "complete",
                        label = "afterprofile",
                        payloads = extraPayloads
                    ),
                ),
            ),
            8009
        )
    }

    override fun showUpdateProfile(
        community: Community,
        onJoined: (community: Community) -> Unit,
        joinedMessage: String,
        extraPayloads: List<Payload>,
        profile: ExpertProfile
    ) {
        // Unlike registration, this passes the existing profile so the update screen starts from
        // it.
        ActivityStarter.startActivityForResult(
            compatibleHost,
            CommunityProfileUpdateActivity.newIntent(
                context = context,
                community = community,
                onJoined = onJoined,
                joinedMessage = joinedMessage,
                completeLogArgument = CommunityProfileUpdateActivity.CompleteLogArgument(
                    category = "cmopenapply",
                    action = "complete",
                    label = "afterprofile",
                    payloads = extraPayloads
                ),
                profile = profile,
            ),
            8009
        )
    }

    override fun setMoreButtonActive(active: Boolean) {
        // The enabled state and icon visibility move together so that a disabled item is also
        // hidden.
        moreMenuView?.isEnabled = active
        moreMenuView?.findViewById<View>(R.id.img_more)?.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun setJoinButtonActive(isJoin: Boolean) {
        // When isJoin is true, the join item is enabled and its button shown. When false, it is
        // disabled and the button hidden.
        joinMenuView?.isEnabled = isJoin
        joinMenuView?.findViewById<View>(R.id.btn_join)?.visibility = if (isJoin) View.VISIBLE else View.GONE
    }

    override fun showLeaveConfirmDialog(community: Community) {
        // The name is shortened with ellipsis(15) before being formatted into the title string.
        val communityName = community.name.ellipsis(15)
        val title = String.format(resourceManager.getString(R.string.community_member_leave_dialog_title), communityName)
        DialogBuilder(context)
            .setTitle(title)
            .setMessage(R.string.community_member_leave_dialog_description)
            .setPositiveButtonText(R.string.community_member_leave_dialog_confirm_button)
            .setPositiveButtonColor(R.color.accent100)
            .setPositiveButtonListener {
                // Leaving happens only on the positive button. The negative button just closes the
                // dialog.
                presenter.leave(community = community)
            }
            .setNegativeButtonColor(R.color.contents200)
            .build()
            .also { showDialog(it) }
    }

    /**
     * The popup is closed, for example after the leave flow has started.
     */
    override fun dismissPopupMenu() {
        moreMenuPopup?.dismiss()
    }

    override fun showInsightCommunityPermissionDialog() {
        // This is a single-button notice, since the negative button is disabled.
        DialogBuilder(context)
            .setMessage(R.string.community_insight_community_permission_error)
            .setPositiveButtonText(R.string.word_close)
            .setNegativeEnabled(false)
            .build()
            .also { showDialog(it) }
    }

    // endregion

    // region HomeListener

    override fun onHomeRefresh() = adapter.refreshBoards()
    /**
     * The home callbacks forward straight to the presenter, except onHomeRefresh, which reloads
     * the adapter's boards. Home and board load failures both go to presenter.onLoadFailed.
     */
    override fun onHomeNoticeItemClicked(postItem: PostItem) = presenter.onHomeNoticeItemClicked(postItem)
    override fun onHomeBestPostItemClicked(postItem: PostItem) = presenter.onHomeBestPostItemClicked(postItem)
    override fun onHomePostItemClicked(postItem: PostItem) = presenter.onHomePostItemClicked(postItem)
    override fun onHomeLoadFailed(error: Throwable) = presenter.onLoadFailed(error = error)
    override fun onHomeLoadBestPosts(bestPosts: List<Post>) = presenter.onLoadBestPosts(bestPosts)

    // endregion

    // region Board Fragment Listener

    override fun onBoardLoadFailed(error: Throwable) = presenter.onLoadFailed(error = error)

    /**
     * A board post clicked while inactive is passed to the presenter's general board click
     * handler.
     */
    override fun onbBoardPostItemClickedWithInactiveStatus(postItem: PostItem) = presenter.onBoardPostItemClicked(postItem)

    override fun showCreatePostSelectBottomSheet(menuItems: List<CommunityMenuBottomSheet.Argument>) {
        // Shown without a tag, so closeStackDialog-style lookups by tag cannot find it.
        CommunityMenuBottomSheet.getInstance(menuItems)
            .show(supportFragmentManager, null)
    }

    // endregion

    override fun onUserBlocked() = adapter.refreshHomeAndBoards()

    /**
     * Parcelled under the same extra key that newIntent writes and that onCreate and onNewIntent
     * read. The key string must match in all three places. Only communityId is required.
     */
    @Parcelize
    data class Argument(
        val communityId: Long,
        val community: Community? = null,
        val boardId: Long? = null
    ) : Parcelable

    /**
     * Builds the only intent shape this activity reads.
     */
    companion object {
        fun newIntent(
            context: Context,
            communityId: Long,
            community: Community? = null,
            boardId: Long? = null,
        ): Intent {
            // community and boardId default to null, so callers may pass only communityId.
            return Intent(context, CommunityActivity::class.java)
                .putExtra("COMMUNITY_ACTIVITY_INTENT_KEY", Argument(communityId, community, boardId))
        }
    }
}
