/*
 * Hosts the community-wide post search screen as the passive view of CommunitySearchPresenter. The
 * launching intent carries the communities to search, and onCreate hands them to the presenter.
 * From then on the presenter drives the screen through the view callbacks here, toggling the
 * guide, empty, count and loading views and pushing result lists into CommunitySearchAdapter. User
 * input flows back the other way: text edits, the keyboard search action, the clear button, row
 * clicks and reaching the list bottom are each forwarded to the presenter.
 */
package kr.co.lantadex.ui.community.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunitySearchPostBinding
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.log.community.CommunitySearchPostPayload
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.intent.ActivityStarter

/**
 * 게시글 전체 검색 리스트 Activity
 *
 */
class CommunitySearchPostListActivity :
    BaseActivity(),
    CommunitySearchPresenter.CommunitySearchView {

    /**
     * Parcelize generates the Parcelable code, so every Community in the list must itself be
     * writable to a Parcel.
     */
    @Parcelize
    data class Argument(
        val communities: List<Community>
    ) : Parcelable

    /**
     * This stays null until initList runs. The view callbacks use safe calls, so updates that
     * arrive earlier are dropped.
     */
    private var searchAdapter: CommunitySearchAdapter? = null

    private lateinit var binding: CommunitySearchPostBinding

    /**
     * This must be assigned before onCreate, which calls it; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CommunitySearchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CommunitySearchPostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // KotlinX.Parcelize 를 이용한 Argument 파싱
        val argument = intent.getParcelableExtra<Argument>(
            COMMUNITY_SEARCH_POST_LIST_INTENT_KEY
        )

        // argument 가 없으면 activity 종료
        if (argument == null) {
            // getParcelableExtra returns null when the key is absent or does not hold an Argument.
            // Returning right after finish keeps the presenter from starting without communities.
            finish()
            return
        }

        presenter.onCreate(argument.communities)
    }

    override fun initToolbar() {
        binding.appBar
            .navigationIcon(
                iconRes = R.drawable.icon_arrow_left_m
            )
            .showBorder(
                colorRes = R.color.contents100
            )
            .onNavigate {
                onFinish()
            }
    }

    override fun initList() {
        // The click callback is a bound reference, so it targets the presenter instance held at
        // this moment.
        searchAdapter = CommunitySearchAdapter(
            context = context,
            onClickSearchPostItem = presenter::onClickSearchPostItem
        )

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = searchAdapter

        // list에 scroll listener 설정.
        binding.list.addOnScrollListener(object : ScrollListener(1) {
            override fun onScrollBottom() {
                presenter.onScrollBottom()
            }
        })
    }

    override fun updateDataSetChanged(searchPosts: ArrayList<SearchPostItem>) {
        searchAdapter?.updateSearchPostItems(searchPosts)
    }

    override fun addDataSetChanged(searchPosts: ArrayList<SearchPostItem>) {
        searchAdapter?.addSearchPostItems(searchPosts)
    }

    override fun setBottomLoading(isBottomLoading: Boolean) {
        searchAdapter?.setBottomLoading(isBottomLoading)

        // The footer refresh is posted to run after the current message, so it is not issued while
        // the RecyclerView may be in a scroll or layout pass, when RecyclerView rejects adapter
        // changes. The flag itself is set at once.
        binding.list.post {
            searchAdapter?.notifyFooterLoadingItem()
        }
    }

    override fun setListVisibility(isVisible: Boolean) {
        // GONE is used rather than INVISIBLE, so the views hidden by these setters take no layout
        // space.
        binding.list.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun initSearchEditText() {
        binding.inputSearch.initialize(this)
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This also fires for programmatic edits, so clearSearchText reaches the presenter
                // as an empty string.
                presenter.onInputSearchTextChanged(s?.toString())
            }
        })

        // The presenter's return value becomes the listener result, and true marks the editor
        // action as handled.
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            presenter.onEditorActionListener(
                actionId = actionId,
                keyword = binding.inputSearch.text?.toString()
            )
        }
    }

    override fun showKeyboard() {
        KeyboardUtils.showKeyboard(binding.inputSearch)
    }

    override fun hideKeyBoard() {
        KeyboardUtils.hideKeyboard(this)
    }

    override fun clearSearchText() {
        binding.inputSearch.setText("")
    }

    override fun setBtnClearVisibility(isVisible: Boolean) {
        binding.btnClear.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setLoadViewVisibility(isVisible: Boolean) {
        binding.boxLoad.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setTxtGuideVisibility(isVisible: Boolean) {
        binding.txtGuide.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setTxtEmptyGuideVisibility(isVisible: Boolean) {
        binding.txtEmpty.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setBoxTotalCountVisibility(isVisible: Boolean) {
        binding.boxTotalCount.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setTotalCount(totalContText: SpannableStringBuilder) {
        binding.txtSearchTotalCount.text = totalContText
    }

    override fun setTxtEmptyKeywordVisibility(isVisible: Boolean) {
        binding.txtKeyword.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setEmptyKeyWord(keyword: SpannableStringBuilder) {
        binding.txtKeyword.text = keyword
    }

    override fun goToPostDetailActivity(
        searchPostItem: SearchPostItem,
        community: Community,
        communitySearchPostPayload: CommunitySearchPostPayload
    ) {
        // The board id, post id and viewedAt come from the tapped result. The community supplies
        // both the community object and its id.
        ActivityStarter.startActivity(
            context,
            CommunityPostDetailActivity.newIntent(
                context = context,
                community = community,
                boardId = searchPostItem.boardId,
                postId = searchPostItem.post.id,
                viewedAt = searchPostItem.post.viewedAt,
                communityId = community.id,
                communitySearchPostPayload = communitySearchPostPayload
            )
        )
    }

    override fun setInputCursorInVisibility() {
        // Clearing focus hides the input cursor but does not close the keyboard, which
        // hideKeyBoard does.
        binding.inputSearch.clearFocus()
    }

    override fun scrollToTop() {
        binding.list.scrollToPosition(0)
    }

    override fun initClickListener() {
        binding.btnClear.setOnClickListener {
            presenter.onClickSearchClear()
        }
    }

    companion object {
        private const val COMMUNITY_SEARCH_POST_LIST_INTENT_KEY = "COMMUNITY_SEARCH_POST_LIST_INTENT_KEY"

        /**
         * Wraps the communities in Argument under the same key that onCreate reads, so the screen
         * should be launched through this builder.
         */
        fun newIntent(
            context: Context,
            communities: List<Community>
        ): Intent = Argument(
            communities = communities
        ).let { argument ->
            Intent(context, CommunitySearchPostListActivity::class.java)
                .putExtra(COMMUNITY_SEARCH_POST_LIST_INTENT_KEY, argument)
        }
    }
}
