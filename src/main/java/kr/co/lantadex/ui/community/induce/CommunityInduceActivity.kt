/*
 * Shows a popup-style screen that invites the user into a community around one post, and hands the
 * user's choices to an injected presenter. newInstance packs a Community and Post into an Argument
 * extra, onCreate unpacks it and initializes the presenter, and the presenter then fills the views
 * back through the CommunityInduceView callbacks. Company selection goes out to another activity
 * under request code 8003, and its result returns through onActivityResult to
 * presenter.setCompany. The presenter's offView and onView calls disable and re-enable the two
 * buttons while work is pending.
 */
package kr.co.lantadex.ui.community.induce

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.View
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.ActivityCommunityInduceBinding
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyWithMasterActivity
import kr.co.lantadex.ui.community.profile.register.CommunityProfileSelectCompanyWithMasterFragment
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.util.DeviceInfo
import kr.co.lantadex.util.intent.ActivityStarter

class CommunityInduceActivity : BaseActivity(), CommunityInducePresenter.CommunityInduceView {
    private lateinit var binding: ActivityCommunityInduceBinding

    @Inject
    lateinit var presenter: CommunityInducePresenter

    companion object {
        @JvmStatic
        fun newInstance(context: Context, argument: Argument): Intent {
            return Intent(context, CommunityInduceActivity::class.java)
                .putExtra(Argument.COMMUNITY_INDUCE_ARGUMENT_KEY, argument)
        }
    }

    @Parcelize
    data class Argument(
        val community: Community,
        val post: Post
    ) : Parcelable {
        companion object {
            const val COMMUNITY_INDUCE_ARGUMENT_KEY = "COMMUNITY_INDUCE_ARGUMENT_KEY"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCommunityInduceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the extra is absent the activity finishes and returns before initState, so the
        // close button is never wired; the height passed on is the screen height divided by
        // display density and truncated, e.g. 2400 / 3.0 gives 800.
        val argument = intent.getParcelableExtra<Argument>(Argument.COMMUNITY_INDUCE_ARGUMENT_KEY)
            ?.also { arg ->
                presenter.initialize(
                    arg.community, arg.post,
                    (DeviceInfo.getScreenHeight() / context.resources.displayMetrics.density).toInt()
                )
            }
            ?: return finish()

        initState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 8003 must match the request code used in showSelectableCompanies, or the selected
        // company is never delivered.
        when (requestCode) {
            // 활동 회사 선택 결과 전달
            8003 -> {
                // A cancelled selection or a result without a Company leaves the presenter's state
                // unchanged.
                if (resultCode != Activity.RESULT_OK) return

                val company = data?.getParcelableExtra<Company>(Company.COMPANY_INTENT_KEY)
                    ?: return

                presenter.setCompany(company)
            }
        }
    }

    /**
     * 버튼 비활성화
     */
    override fun offView() {
        // Disables both the close and show-post buttons by way of setupViews, after the base class
        // handling.
        super.offView()
        setupViews()
    }

    /**
     * 버튼 활성화
     */
    override fun onView() {
        // Re-enables both buttons by way of setupToolbar, undoing offView.
        super.onView()
        setupToolbar()
    }

    private fun initState() {
        // Only the close button is wired here; the show-post button and image container get their
        // handlers in setConfirmButton.
        binding.btnClose.setOnClickListener { finish() }
    }

    private fun setupViews() {
        binding.btnClose.isEnabled = false
        binding.btnShowPost.isEnabled = false
    }

    private fun setupToolbar() {
        binding.btnClose.isEnabled = true
        binding.btnShowPost.isEnabled = true
    }

    // ------------------------------------------------------------------------------------------  //
    // CommunityInducePresenter.CommunityInduceView
    // ------------------------------------------------------------------------------------------  //

    override fun setTitle(title: String) {
        binding.txtTitle.text = title
    }

    override fun setPostContents(title: String, content: String) {
        binding.txtPostTitle.text = title
        binding.txtPostContent.text = content
    }

    override fun setDescription(description: SpannableStringBuilder) {
        binding.txtDescription.text = description
    }

    override fun setConfirmButton(text: String) {
        binding.btnShowPost.text = text
        // Clicks on the confirm button and image container reach the presenter only after the
        // presenter has called this method.
        binding.btnShowPost.throttleClick { presenter.onClickShowPost() }
        binding.imgContainer.throttleClick { presenter.onClickContainer() }
    }

    override fun showSelectableCompanies(community: Community) {
        // The string tag is passed through to the selection screen as it stands.
        val argument = CommunityProfileSelectCompanyWithMasterFragment.Argument(
            community, "cmpfnoinducepopup"
        )
        ActivityStarter.startActivityForResult(
            compatibleHost,
            CommunityProfileSelectCompanyWithMasterActivity.newIntent(context, argument),
            8003
        )
    }

    override fun showCommunityTab() {
        // Only updates the shared tab store; this screen stays open and nothing is started here.
        MainTabStore.currentTab = MainTab.COMMUNITY
    }

    override fun goToCommunityHomeAndPostDetail(community: Community, post: Post) {
        // Builds the same detail intent as goToPostDetail, taking board, post and viewed-at values
        // from the post and the id from the community.
        ActivityStarter.startActivity(
            context,
            CommunityPostDetailActivity.newIntent(
                context,
                CommunityPostDetailActivity.Argument(
                    community = community,
                    boardId = post.boardId,
                    postId = post.id,
                    viewedAt = post.viewedAt,
                    communityId = community.id
                )
            )
        )
        // Finishing after the launch takes this screen off the back stack, so Back from the detail
        // screen does not return here.
        finish()
    }

    override fun goToPostDetail(community: Community, post: Post) {
        ActivityStarter.startActivity(
            context,
            CommunityPostDetailActivity.newIntent(
                context,
                CommunityPostDetailActivity.Argument(
                    community = community,
                    boardId = post.boardId,
                    postId = post.id,
                    viewedAt = post.viewedAt,
                    communityId = community.id
                )
            )
        )
        finish()
    }

    override fun setCommunityName(name: String) {
        binding.txtCommunityName.text = name
    }

    override fun setTextLogoVisibility(isVisible: Boolean) {
        // GONE also frees the logo's layout space, unlike INVISIBLE.
        binding.txtLogo.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setTitleTopPadding(padding: Int) {
        // Sets only the top padding; left, right and bottom padding are reset to zero by this
        // call.
        binding.txtTitle.setPadding(0, padding, 0, 0)
    }
}
