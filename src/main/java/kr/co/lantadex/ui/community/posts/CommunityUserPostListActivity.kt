/*
 * Shows a user's posts as a list driven by CommunityUserPostPresenter. onCreate reads an Argument
 * from the intent and passes its fields to presenter.onCreate. The presenter then drives the
 * screen through the view methods here: toolbar, list setup, list contents, empty and loading
 * states, and the refresh spinner. Scroll, pull-to-refresh and post taps are all forwarded back to
 * the presenter. initList must run before submitList, because the adapter stays null until then.
 */
package kr.co.lantadex.ui.community.posts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.community.CommunityListTitle
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityUserPostListBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.community.common.DividerDecoration
import kr.co.lantadex.ui.community.list.adapter.CommunityListItemDecoration
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.ui.community.setting.mypage.MyPostItem
import kr.co.lantadex.util.intent.ActivityStarter

class CommunityUserPostListActivity :
    BaseActivity(),
    CommunityUserPostPresenter.CommunityUserPostView {

    companion object {

        /**
         * Packs the values into an Argument under the same key that onCreate reads back. The
         * constructor is positional, so the call keeps the data class order (postId, commentId,
         * subTitle, title, communityId) rather than this method's parameter order.
         */
        fun newIntent(
            context: Context,
            postId: Long?,
            subTitle: String,
            title: String? = null,
            communityId: Long? = null,
            commentId: Long? = null
        ): Intent {
            return Intent(context, CommunityUserPostListActivity::class.java).putExtra(
                "COMMUNITY_USER_POST_LIST_INTENT_KEY",
                Argument(postId, commentId, subTitle, title, communityId)
            )
        }
    }

    @Parcelize
    data class Argument(
        val postId: Long?,
        val commentId: Long?,
        val subTitle: String,
        val title: String?,
        val communityId: Long?
    ) : Parcelable

    /**
     * Lateinit and not assigned in this class, so it must be set before onCreate reaches the
     * presenter call, or access throws.
     */
    lateinit var presenter: CommunityUserPostPresenter
    private lateinit var binding: CommunityUserPostListBinding
    private var adapter: CommunityUserPostAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CommunityUserPostListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val args = intent.getParcelableExtra<Argument>("COMMUNITY_USER_POST_LIST_INTENT_KEY")

        // Without the extra the screen closes, and the presenter is never started.
        if (args == null) {
            finish()
            return
        }

        presenter.onCreate(
            postId = args.postId,
            commentId = args.commentId,
            subTitle = args.subTitle,
            title = args.title,
            communityId = args.communityId
        )
    }

    override fun initToolbar(title: String, subTitle: String) {
        binding.appBar
            .title(title)
            .subTitle(subTitle)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .showBorder(true)
            .onNavigate { onBack() }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden box takes no layout space.
     */
    override fun setEmptyVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.boxEmpty.visibility = View.VISIBLE
        } else {
            binding.boxEmpty.visibility = View.GONE
        }
    }

    override fun setLoadingVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.boxLoad.visibility = View.VISIBLE
        } else {
            binding.boxLoad.visibility = View.GONE
        }
    }

    override fun setTotalCount(
        left: CommunityListTitle.LeftArgument,
        right: CommunityListTitle.RightArgument
    ) {
        binding.rdsTotalCount.leftArgument = left
        binding.rdsTotalCount.rightArgument = right
    }

    /**
     * Does nothing while the adapter is null, that is, before initList has run.
     */
    override fun submitList(list: List<CommunityUserPostListItem>) {
        adapter?.submitList(list)
    }

    override fun initList() {
        // Post taps go to the presenter, which decides where to navigate.
        adapter = CommunityUserPostAdapter(object : CommunityUserPostAdapter.OnPostClickListener {

            override fun onClickPost(myPostItem: MyPostItem) {
                presenter.onClickPostType(myPostItem)
            }
        })

        val listManager = LinearLayoutManager(context)

        binding.list.apply {
            layoutManager = listManager
            addItemDecoration(
                CommunityListItemDecoration(this@CommunityUserPostListActivity.context, R.dimen.spacing_12)
            )
            // Inserted at index 0, so the divider comes before the spacing decoration in the
            // list's decoration order.
            addItemDecoration(DividerDecoration(this@CommunityUserPostListActivity.context), 0)
            // The right side is qualified because, inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@CommunityUserPostListActivity.adapter

            // Tells the presenter when the list reaches its bottom.
            addOnScrollListener(object : ScrollListener(1) {
                override fun onScrollBottom() {
                    presenter.onScrollBottom()
                }
            })

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Sends the last visible position on every scroll callback, so the presenter
                    // receives it often, even for small scrolls.
                    presenter.onScrolled(listManager.findLastVisibleItemPosition())
                }
            })
        }

        // Only starts the refresh in the presenter; the spinner is turned on and off through
        // setRefresh.
        binding.refresh.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun setRefresh(isRefresh: Boolean) {
        binding.refresh.isRefreshing = isRefresh
    }

    override fun goToPostDetail(argument: CommunityPostDetailActivity.Argument) {
        ActivityStarter.startActivity(context, CommunityPostDetailActivity.newIntent(context, argument))
    }
}
