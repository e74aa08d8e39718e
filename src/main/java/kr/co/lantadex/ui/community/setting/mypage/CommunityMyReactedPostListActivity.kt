/*
 * Shows a refreshable, scrollable list of posts as the view for the presenter. onCreate inflates
 * the binding and reads the community list that newIntent packed into an Argument extra, then
 * hands that list to the presenter. If the extra is missing, the screen finishes before the
 * presenter is touched. After that the presenter drives the screen through the View callbacks: it
 * toggles the load, empty and list boxes, sets the loading and refreshing flags, and asks to open
 * a post's detail. Scroll-to-bottom and swipe-to-refresh gestures are passed back to the
 * presenter.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.binding.CommunityMyActionBinding
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.community.common.DividerDecoration
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.util.intent.ActivityStarter

class CommunityMyReactedPostListActivity : BaseActivity(), MyReactedPostsPresenter.View {

    /**
     * This is not assigned in this class, so it must be set before onCreate reaches
     * presenter.onCreate; reading a lateinit property before that throws.
     */
    lateinit var presenter: MyReactedPostsPresenter

    /**
     * Stays null until initList runs, which is why notifyDataSetChanged and setIsLoading use safe
     * calls and do nothing before then.
     */
    private var adapter: MyReactedPostAdapter? = null

    private lateinit var binding: CommunityMyActionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityMyActionBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // A missing extra finishes the activity and returns early, so presenter.onCreate is never
        // called without a community list.
        val argument = intent.getParcelableExtra<Argument>(COMMUNITY_MY_REACTED_POST_LIST_INTENT_KEY)
            ?: run {
                finish()
                return
            }

        presenter.onCreate(argument.communities)
    }

    override fun initToolbar() {
        binding.appBar
            .title(kr.co.lantadex.R.string.community_setting_my_react_posts)
            .navigationIcon(kr.co.lantadex.R.drawable.icon_arrow_left_m)
            .showBorder(true)
            .onNavigate { onBack() }
    }

    override fun initList() {
        // The adapter gets the same presenter instance that this activity uses.
        adapter = MyReactedPostAdapter(context, presenter)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.addItemDecoration(DividerDecoration(this))
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : ScrollListener(1) {
            override fun onScrollBottom() {
                presenter.onScrollBottom()
            }
        })

        // Pull-to-refresh only asks the presenter to reload; the spinner stays on until the
        // presenter calls setIsRefreshing(false).
        binding.refresh.setOnRefreshListener { presenter.refresh() }
    }

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun setLoadViewVisibility(visible: Boolean) {
        binding.boxLoad.isVisible = visible
    }

    override fun setEmptyViewVisibility(visible: Boolean) {
        binding.boxEmpty.isVisible = visible
    }

    override fun initBoxEmpty(messageRes: Int, iconRes: Int) {
        binding.boxEmpty.setMessage(messageRes)
        binding.boxEmpty.setIcon(iconRes)
        binding.boxEmpty.setBorderVisibility(false)
    }

    override fun setListVisibility(visible: Boolean) {
        // The list is shown or hidden through its refresh container, so the swipe gesture is
        // hidden along with it.
        binding.refresh.isVisible = visible
    }

    override fun setFilterVisibility(visible: Boolean) {
        // The filter is always hidden on this screen
        binding.rdsFilter.isVisible = false
    }

    override fun setIsLoading(loading: Boolean) {
        adapter?.isLoading = loading
    }

    override fun setIsRefreshing(refreshing: Boolean) {
        binding.refresh.isRefreshing = refreshing
    }

    /**
     * Builds the detail intent from the item's board id, post id and viewed time, and passes the
     * community's id alongside the community itself.
     */
    override fun startPostDetailActivity(myPostItem: MyPostItem, community: Community) {
        ActivityStarter.startActivity(
            context,
            CommunityPostDetailActivity.newIntent(
                context,
                community,
                myPostItem.boardId,
                myPostItem.post.id,
                myPostItem.post.viewedAt,
                community.id
            )
        )
    }

    companion object {
        private const val COMMUNITY_MY_REACTED_POST_LIST_INTENT_KEY = "COMMUNITY_MY_REACTED_POST_LIST_INTENT_KEY"

        fun newIntent(context: Context, communities: List<Community>): Intent = Intent(context, CommunityMyReactedPostListActivity::class.java)
            .putExtra(COMMUNITY_MY_REACTED_POST_LIST_INTENT_KEY, Argument(communities))
    }

    /**
     * The list is written to the parcel as a count followed by each community's own record, and
     * createFromParcel must read them back in the same order. For example, two communities are
     * written as 2 and then two records, and are read back as a list of two.
     */
    data class Argument(val communities: List<Community>) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(communities.size)
            communities.forEach { it.writeToParcel(out, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument = Argument(List(parcel.readInt()) { Community.CREATOR.createFromParcel(parcel) })
            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }
    }
}
