/*
 * Lets the user pick one job category from an expandable, search-filtered list and returns the
 * chosen id to the caller as the activity result. newIntent packs every launch option into one
 * Parcelable Argument, and onCreate unpacks it and hands it to the presenter. The search input's
 * stream is then wired to the presenter, and list() starts the first load. The presenter answers
 * through the view callbacks: onItemsLoaded refreshes and expands groups, setBtnClearVisibility
 * shows or hides the clear button, and onJobCategoryUpdated finishes with RESULT_OK. A child click
 * records the group and child positions in the presenter, and the Next button then submits that
 * stored selection.
 */
package kr.co.lantadex.ui.community.profile.job

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.AbsListView
import android.widget.ExpandableListView
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.ActivityCommunityProfileSearchJobCategoryBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.entity.log.community.CommunityFeedPosition
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.KeyboardUtils.hideKeyboard

class CommunityProfileSearchJobCategoryActivity : BaseActivity(), JobCategorySearchPresenter.JobCategorySearchView {

    companion object {
        /**
         * The extra key here must match the one onCreate reads. Saving defaults to true, and the
         * log label has no default, so every caller must supply one.
         */
        fun newIntent(context: Context, profile: ExpertProfile?, position: CommunityFeedPosition? = null,
                      isSaveJobCategory: Boolean = true, logLabel: String, logCampaignPayload: CampaignPayload? = null): Intent {
            val logArgument = LogArgument(logLabel, logCampaignPayload)
            return Intent(context, CommunityProfileSearchJobCategoryActivity::class.java)
                    .putExtra("COMMUNITY_PROFILE_SEARCH_JOB_CATEGORY_INTENT_KEY",
                            Argument(profile, position, isSaveJobCategory, logArgument))
        }
    }

    @Parcelize
    data class LogArgument(val logLabel: String, val campaignPayload: CampaignPayload?) : Parcelable

    @Parcelize
    data class Argument(val profile: ExpertProfile?, val position: CommunityFeedPosition?, val isSaveJobCategory: Boolean, val logArgument: LogArgument) : Parcelable

    /**
     * Nothing in this class assigns it, so it must already be set when onCreate builds the
     * adapter, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: JobCategorySearchPresenter

    lateinit var adapter: JobCategoryListAdapter

    private lateinit var binding: ActivityCommunityProfileSearchJobCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityProfileSearchJobCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // onItemsLoaded only notifies this adapter and never passes items to it, so the rows come
        // from what it is built with here.
        adapter = JobCategoryListAdapter(context, presenter)

        // This is null when the activity is started without newIntent, and it is passed on
        // unchecked.
        val argument = intent.getParcelableExtra<Argument>("COMMUNITY_PROFILE_SEARCH_JOB_CATEGORY_INTENT_KEY")

        // The presenter receives its arguments before the search stream is observed and before
        // list() triggers the first onItemsLoaded.
        presenter.onCreate(argument)
        initState()

        setupViews()
        setupToolbar()

        presenter.list()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    private fun initState() {
        binding.inputSearch.initialize(this)
        val search = binding.inputSearch.onSearch()
        presenter.observeSearch(search)

        binding.btnClear.setOnClickListener(this::onClearClicked)
    }

    private fun onClearClicked(view: View) {
        // This only empties the field, and any refiltering or clear-button change is left to the
        // search stream and the presenter.
        binding.inputSearch.setText("")
    }

    private fun setupViews() {
        // Next stays disabled until a child row is clicked, and nothing in this class disables it
        // again.
        binding.btnNext.isEnabled = false
        binding.btnNext.throttleClick {
            // No positions are passed here because the selection was already stored in the
            // presenter by onChildClicked.
            presenter.onJobCategorySelected()
        }
    }

    /**
     * Despite its name, this configures the category list, not a toolbar.
     */
    private fun setupToolbar() {
        val lvCategory = binding.list
        // disable group indicator
        lvCategory.setGroupIndicator(null)
        // disable divider
        lvCategory.divider = null
        lvCategory.setChildDivider(null)
        // add adapter
        lvCategory.setAdapter(adapter)
        // set click listener
        lvCategory.setOnChildClickListener(createChildClickListener())
        lvCategory.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Only a finger drag hides the keyboard, so flings and programmatic scrolls leave
                // it open.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    hideKeyboard(this@CommunityProfileSearchJobCategoryActivity)
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            }
        })
    }

    private fun createChildClickListener(): ExpandableListView.OnChildClickListener {
        return ExpandableListView.OnChildClickListener { parent, v, groupPosition, childPosition, id -> onChildClicked(parent, v, groupPosition, childPosition, id) }
    }

    private fun onChildClicked(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        binding.btnNext.isEnabled = true
        // notifyDataSetChanged redraws the rows so that the radio states show the newly stored
        // positions.
        presenter.updateSelectedItem(groupPosition, childPosition)
        adapter.notifyDataSetChanged()
        // Returning true marks the click as handled.
        return true
    }

    override fun onItemsLoaded(items: List<JobCategory>, expanded: Boolean) {
        adapter.notifyDataSetChanged()
        // The item count is used as the group count, so with 3 items and expanded true, groups 0,
        // 1 and 2 are expanded; the count must match the adapter's groups.
        for (i in items.indices) {
            if (expanded) {
                binding.list.expandGroup(i)
            } else {
                binding.list.collapseGroup(i)
            }
        }
    }

    override fun setBtnClearVisibility(visible: Boolean) {
        binding.btnClear.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onJobCategoryUpdated(jobCategoryId: Long, position: CommunityFeedPosition?) {
        val intent = Intent().putExtra("JOB_CATEGORY_ID_KEY", jobCategoryId)
        if (position != null) {
            // Only the enum name string is sent, and the extra is left out when the position is
            // null, so callers must treat a missing extra as null.
            intent.putExtra("COMMUNITY_FEED_POSITION_INTENT_KEY", position.name)
        }
        setResult(Activity.RESULT_OK, intent)
        onFinish()
    }
}
