/*
 * Shows the user's own community posts in a list, starting from the communities passed in through
 * the intent. Those communities travel as a Parcelable Argument, and onCreate hands them to the
 * presenter. From then on the presenter drives the screen through the MyPostView callbacks: it
 * switches between the load, empty and list views, sets loading and refreshing state, and fills
 * and opens the filter bottom sheet. User events go back to it from three places: the list
 * reaching the bottom, pull-to-refresh, and a radio picked in the filter sheet.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.dranotra.designsystem.component.community.CommunityListTitle.LeftArgument
import com.dranotra.designsystem.component.community.CommunityListTitle.RightArgument

import com.lantadex.util.throttleClick

import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityMyActionBinding
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.community.common.DividerDecoration
import kr.co.lantadex.ui.community.dialog.CommunityRadioSelectBottomSheet
import kr.co.lantadex.ui.community.dialog.Radio
import kr.co.lantadex.ui.community.dialog.RadioUIModel
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.util.intent.ActivityStarter

class CommunityMyPostListActivity : BaseActivity(), CommunityRadioSelectBottomSheet.OnRadioItemClickListener, MyPostPresenter.MyPostView {
    companion object {
        private const val COMMUNITY_MY_POST_LIST_INTENT_KEY = "COMMUNITY_MY_POST_LIST_INTENT_KEY"

        /**
         * The communities are wrapped in Argument under the private key, which is the only key
         * onCreate reads back.
         */
        fun newIntent(context: Context, communities: List<Community>): Intent {
            return Intent(context, CommunityMyPostListActivity::class.java).putExtra(
                COMMUNITY_MY_POST_LIST_INTENT_KEY,
                Argument(communities)
            )
        }
    }

    /**
     * Stays null until initList runs, so notifyDataSetChanged and setIsLoading do nothing before
     * that.
     */
    private var adapter: MyPostAdapter? = null
    /**
     * Holds the most recently shown sheet so dismissFilterBottomSheet can reach it; each show
     * replaces the reference.
     */
    private var bottomSheet: CommunityRadioSelectBottomSheet? = null
    private lateinit var binding: CommunityMyActionBinding

    lateinit var presenter: MyPostPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityMyActionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // If the extra is missing, the screen closes and returns before the presenter is told
        // anything.
        val argument: Argument = intent.getParcelableExtra(COMMUNITY_MY_POST_LIST_INTENT_KEY) ?: run {
            finish()
            return
        }

        // The binding is assigned above, so view callbacks the presenter makes during onCreate can
        // already reach the views.
        presenter.onCreate(argument.communities)
    }

    override fun initToolbar() {
        binding.appBar
            .title(R.string.community_setting_my_posts)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .showBorder(true)
            .onNavigate { onBack() }
    }

    override fun initBoxEmpty(title: Int, icon: Int) {
        binding.boxEmpty.setMessage(title)
        binding.boxEmpty.setIcon(icon)
        binding.boxEmpty.setBorderVisibility(false)
    }

    override fun initList() {
        adapter = MyPostAdapter(context, presenter)

        binding.list.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(this@CommunityMyPostListActivity))
            // Inside run, a bare adapter means the RecyclerView's own property, so the activity
            // field must be named through the qualified this.
            adapter = this@CommunityMyPostListActivity.adapter
            addOnScrollListener(object : ScrollListener(1) {
                override fun onScrollBottom() {
                    // Reaching the bottom of the list is reported to the presenter, which decides
                    // whether to load more.
                    presenter.onScrollBottom()
                }
            })
        }

        binding.refresh.setOnRefreshListener {
            presenter.refresh()
        }
    }

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun setIsLoading(isLoading: Boolean) {
        adapter?.isLoading = isLoading
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        binding.refresh.isRefreshing = isRefreshing
    }

    override fun startPostDetailActivity(myPostItem: MyPostItem, community: Community) {
        ActivityStarter.startActivity(
            context, CommunityPostDetailActivity.newIntent(
                context,
                community,
                myPostItem.boardId,
                myPostItem.post.id,
                myPostItem.post.viewedAt,
                community.id
            )
        )
    }

    override fun setLoadViewVisibility(isVisible: Boolean) {
        binding.boxLoad.isVisible = isVisible
    }

    override fun setEmptyViewVisibility(isVisible: Boolean) {
        binding.boxEmpty.isVisible = isVisible
    }

    /**
     * Visibility is toggled on the refresh container, so pull-to-refresh is hidden together with
     * the list.
     */
    override fun setListVisibility(isVisible: Boolean) {
        binding.refresh.isVisible = isVisible
    }

    override fun updateFilter(left: LeftArgument, right: RightArgument, onClick: () -> Unit) {
        val leftArgument = left

        val rightArgument = right

        binding.rdsFilter.leftArgument = leftArgument
        binding.rdsFilter.rightArgument = rightArgument
        // Taps reach the presenter-supplied onClick through throttleClick rather than a plain
        // click listener.
        binding.rdsFilter.throttleClick { onClick() }
    }

    override fun setFilterData(selectedMyPostFilterItemText: Int) {
        // Only a text-bearing right argument can show the selected filter
        when (val rightArgument = binding.rdsFilter.rightArgument) {
            is RightArgument.TextIcon -> {
                // The existing argument object is changed, then assigned back so the component's
                // setter receives the new text.
                rightArgument.text = selectedMyPostFilterItemText
                binding.rdsFilter.rightArgument = rightArgument
            }

            else -> Unit
        }
    }

    override fun showFilterBottomSheet(models: ArrayList<RadioUIModel>) {
        bottomSheet = CommunityRadioSelectBottomSheet.newInstance(null, models)
        bottomSheet?.show(baseActivity.supportFragmentManager, CommunityRadioSelectBottomSheet::class.java.name)
    }

    override fun dismissFilterBottomSheet() {
        // Allows dismissal even after state has been saved, and is a no-op if no sheet was ever
        // shown.
        bottomSheet?.dismissAllowingStateLoss()
    }

    override fun onClickItem(radio: Radio) {
        // The picked radio goes straight to the presenter, which owns the filter state.
        this.presenter.onClickItemFromFilter(radio)
    }

    data class Argument(val communities: List<Community>) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count is written first so createFromParcel knows how many Community records
            // follow; two communities give the int 2 and then two records in list order.
            dest.writeInt(communities.size)
            communities.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(source: Parcel): Argument {
                val communities = mutableListOf<Community>()

                val itemSize = source.readInt()
                for (i in 0 until itemSize) {
                    // Each record is read back with Community.CREATOR in the same order it was
                    // written, so reading and writing must stay in step.
                    communities.add(Community.CREATOR.createFromParcel(source))
                }

                return Argument(communities)
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

}
