/*
 * Fragment that shows one community board's posts and hands its decisions to BoardPresenter.
 * onViewCreated reads a BoardItem from the arguments and starts the presenter. The presenter then
 * calls back through the BoardView methods to switch between the loading, empty and list states
 * and to submit items. User actions flow the other way: post clicks, scrolling to the bottom,
 * pull-to-refresh, Community and Post change events, and post-detail results all go to the
 * presenter. Failures and clicks on inactive posts are passed up to the host activity when it
 * implements BoardFragmentListener.
 */
package kr.co.lantadex.ui.community.detail.board

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityBoardBinding
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.community.detail.board.adapter.CommunityHomeAdapter
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeItem
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.ui.community.viewholder.LatestPostItem
import kr.co.lantadex.util.ResourceUtil

class CommunityBoardFragment : BaseFragment(), BoardPresenter.BoardView {

    /**
     * Must be assigned before onViewCreated runs, because onViewCreated, the listeners and
     * resultLauncher call it without a check.
     */
    lateinit var presenter: BoardPresenter

    private var binding: CommunityBoardBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Any view method the presenter calls
     * outside that window throws NullPointerException.
     */
    private val fields get() = binding!!

    private var adapter: CommunityHomeAdapter? = null

    private lateinit var community: Community
    private lateinit var board: Board

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. Results other than RESULT_OK are ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }

        // The join key is checked first. When both keys are present, only the join result reaches
        // the presenter.
        if (it.data?.hasExtra("SUCCESS_JOIN_INTENT_KEY") == true) {
            val isSuccessJoin = it.data?.getBooleanExtra("SUCCESS_JOIN_INTENT_KEY", true)

            presenter.onCommunityJoinActivityResult(isSuccessJoin)
        } else if (it.data?.hasExtra("COMMUNITY_LIST_REFRESH_KEY") == true) {
            // Defaults to false if the extra or the intent is missing.
            val isRefresh = it.data?.getBooleanExtra("COMMUNITY_LIST_REFRESH_KEY", false) ?: false

            presenter.onCommunityUserBlockedActivityResult(isRefresh)
        }
    }

    companion object {

        /**
         * The BoardItem travels in the arguments bundle so it is available again when the fragment
         * is recreated.
         */
        fun newInstance(boardItem: BoardItem): CommunityBoardFragment {
            return CommunityBoardFragment().apply {
                arguments = bundleOf(BoardItem.BOARD_ITEM_INTENT_KEY to boardItem)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CommunityBoardBinding.inflate(inflater, container, false)
        return fields.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val boardItem = arguments?.getParcelable<BoardItem>(BoardItem.BOARD_ITEM_INTENT_KEY)
        // Without a BoardItem the fragment finishes and returns early. The presenter is never
        // started, and community and board stay unset.
        if (boardItem == null) {
            onFinish()
            return
        }
        community = boardItem.community
        board = boardItem.board

        presenter.onViewCreated(community, board)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    fun refresh() {
        presenter.refresh()
    }

    /**
     * View.
     */

    override fun initEmptyView() {
        // The message is the board name followed by the empty-posts text, separated by one space.
        fields.boxEmpty.setMessage("${board.name} ${ResourceUtil.getString(
                R.string.community_board_posts_empty
        )}")
    }

    override fun initList() {
        val adapter = CommunityHomeAdapter(object : CommunityHomeAdapter.CommunityHomeListener() {
            override fun onClickPostItem(latestPostItem: LatestPostItem) {
                presenter.onClickPostItem(latestPostItem)
            }
        })
        // Kept in a field so submitList can reach it. Before initList runs, submitList does
        // nothing.
        this.adapter = adapter

        fields.list.layoutManager = LinearLayoutManager(context)
        fields.list.adapter = adapter
        // When ScrollListener reports the bottom, the presenter is asked to handle it, which is
        // where further loading is triggered.
        fields.list.addOnScrollListener(object : ScrollListener(1) {
            override fun onScrollBottom() {
                presenter.onScrollBottom()
            }
        })
        fields.refresh.setOnRefreshListener(::handleRefresh)
    }

    override fun initEventListener() {
        subscribeData(Community::class.java) {
            val community = it.data

            // Events for other communities and events that are not updates are dropped, so only
            // changes to this board's community get through.
            if (this.community.id != community.id) {
                return@subscribeData
            }

            if (!it.updated()) {
                return@subscribeData
            }

            applyCommunity(community)
        }

        subscribeData(Post::class.java) {
            presenter.onPostChanged(it)
        }
    }

    override fun onUserBlocked() {
        val activity = activity

        // Does nothing if the host activity does not implement BoardUserBlockListener.
        if (activity is BoardUserBlockListener) {
            activity.onUserBlocked()
        }
    }

    private fun applyCommunity(community: Community) {
        // Skips the presenter call when the incoming community equals the one already held.
        if (this.community == community) {
            return
        }

        this.community = community

        presenter.updateCommunity(community)
    }

    /**
     * These three methods each leave exactly one of boxLoad, boxEmpty and refresh visible.
     */
    override fun showLoadView() {
        fields.boxLoad.visibility = View.VISIBLE
        fields.boxEmpty.visibility = View.GONE
        fields.refresh.visibility = View.GONE
    }

    override fun showEmptyView() {
        fields.boxLoad.visibility = View.GONE
        fields.boxEmpty.visibility = View.VISIBLE
        fields.refresh.visibility = View.GONE
    }

    override fun showList() {
        fields.boxLoad.visibility = View.GONE
        fields.boxEmpty.visibility = View.GONE
        fields.refresh.visibility = View.VISIBLE
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        fields.refresh.isRefreshing = isRefreshing
    }

    override fun submitList(items: List<CommunityHomeItem>) {
        adapter?.submitList(items)
    }

    override fun startPostDetailActivity(
            community: Community,
            boardId: Long,
            postId: Long,
            postCreatedAt: Date?
    ) {
        // Launched through resultLauncher so that join and user-block results from the detail
        // screen come back to the presenter.
        val intent = CommunityPostDetailActivity.newIntent(
                context = context,
                community = community,
                boardId = boardId,
                postId = postId,
                viewedAt = postCreatedAt,
                communityId = community.id,
                fromCommunityHome = true
        )

        resultLauncher.launch(intent)
    }

    override fun onLoadFailed(error: Throwable) {
        val activity = activity

        // Errors are dropped silently when the host activity does not implement
        // BoardFragmentListener.
        if (activity is BoardFragmentListener) {
            activity.onBoardLoadFailed(error)
        }
    }

    override fun onClickPostItemWithInactiveStatus(postItem: PostItem) {
        val activity = activity

        if (activity is BoardFragmentListener) {
            activity.onbBoardPostItemClickedWithInactiveStatus(postItem)
        }
    }

    /**
     * Action.
     */

    private fun handleRefresh() {
        presenter.onRefresh()
    }

    /**
     * Implemented by the host activity to receive load failures and clicks on posts with an
     * inactive status.
     */
    interface BoardFragmentListener {

        fun onBoardLoadFailed(error: Throwable)
        fun onbBoardPostItemClickedWithInactiveStatus(postItem: PostItem)
    }
}
