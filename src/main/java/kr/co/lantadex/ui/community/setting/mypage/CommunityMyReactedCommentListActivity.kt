/*
 * Shows the comments the user has reacted to, starting from a list of communities passed in
 * through the launch intent. The activity is the view for MyReactedCommentsPresenter: onCreate
 * reads the intent argument and hands its communities to the presenter, which then drives the
 * screen through the overridden view methods. The adapter exists only after initList runs, so
 * adapter calls made before then do nothing. Reaching the list bottom and pull-to-refresh are both
 * passed to the presenter, and startPostDetailActivity opens the detail screen for a chosen
 * comment.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityMyActionBinding
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.community.common.DividerDecoration
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.util.intent.ActivityStarter

class CommunityMyReactedCommentListActivity : BaseActivity(), MyReactedCommentsPresenter.MyCommentView {

    companion object {

        private const val COMMUNITY_MY_REACTED_COMMENT_LIST_INTENT_KEY = "COMMUNITY_MY_REACTED_COMMENT_LIST_INTENT_KEY"

        /**
         * Wraps the list in Argument so it travels as one Parcelable under the private key, which
         * onCreate reads back with the same key.
         */
        fun newIntent(context: Context, communities: List<Community>): Intent {
            val args = Argument(communities)
            return Intent(context, CommunityMyReactedCommentListActivity::class.java)
                .putExtra(COMMUNITY_MY_REACTED_COMMENT_LIST_INTENT_KEY, args)
        }
    }

    /**
     * Injected, and it must be set before onCreate reaches presenter.onCreate.
     */
    @Inject
    lateinit var presenter: MyReactedCommentsPresenter

    private lateinit var binding: CommunityMyActionBinding

    /**
     * Stays null until initList runs, so notifyDataSetChanged and setIsLoading are silent no-ops
     * before that.
     */
    private var adapter: MyReactedCommentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityMyActionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the argument there is nothing to show
        val arg = intent.getParcelableExtra<Argument>(COMMUNITY_MY_REACTED_COMMENT_LIST_INTENT_KEY) ?: run {
            // Finishing and returning here means presenter.onCreate is never called without
            // communities.
            finish()
            return
        }

        presenter.onCreate(arg.communities)
    }

    override fun initToolbar() {
        binding.appBar
            .title(R.string.community_setting_my_react_comments)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .showBorder(true)
            .onNavigate { onBack() }
    }

    override fun initBoxEmpty(message: Int, icon: Int) {
        binding.boxEmpty.setMessage(message)
        binding.boxEmpty.setIcon(icon)
        binding.boxEmpty.setBorderVisibility(false)
    }

    override fun initList() {
        adapter = MyReactedCommentAdapter(appContext, presenter)
        binding.list.layoutManager = LinearLayoutManager(appContext)
        binding.list.addItemDecoration(DividerDecoration(this))
        binding.list.adapter = adapter
        // The listener only reports that the bottom was reached; whether another page loads is the
        // presenter's decision.
        binding.list.addOnScrollListener(object : ScrollListener(1) {
            override fun onScrollBottom() {
                presenter.onScrollBottom()
            }
        })
        binding.refresh.setOnRefreshListener {
            presenter.refresh()
        }
    }

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun setLoadViewVisibility(isVisible: Boolean) {
        binding.boxLoad.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setEmptyViewVisibility(isVisible: Boolean) {
        binding.boxEmpty.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setListVisibility(isVisible: Boolean) {
        // List visibility is applied to the refresh view, not to binding.list directly.
        binding.refresh.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setIsLoading(isLoading: Boolean) {
        adapter?.isLoading = isLoading
    }

    override fun setIsRefreshing(isLoading: Boolean) {
        binding.refresh.isRefreshing = isLoading
    }

    override fun startPostDetailActivity(id: Long, maxViewCount: Long, commentId: Long, community: Community, commentPosition: Long) {
        // community.id is passed next to id. The null and false arguments are the same on every
        // call, so only ids, counts and the comment position vary.
        ActivityStarter.startActivity(
            appContext, CommunityPostDetailActivity.newIntent(
                appContext,
                community,
                id,
                maxViewCount,
                null,
                community.id,
                commentId,
                null,
                false,
                commentPosition
            )
        )
    }

    override fun setFilterVisibility(isVisible: Boolean) {
        binding.rdsFilter.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * A list of Community can only be written by Parcelize if Community itself is parcelable.
     */
    @Parcelize
    data class Argument(
        val communities: List<Community>
    ) : Parcelable
}
