/*
 * Shows an expert's blacklist of companies in a paged RecyclerView and lets the user add or delete
 * entries. onCreateView reads the profile argument, builds the presenter around it, and gives the
 * presenter and click listeners to the adapter. onViewCreated then loads options, sets up the list
 * and fetches the first page; scrolling near the bottom fetches more pages. The add row opens a
 * company picker whose result is appended, while a delete click is held in pendingDeleteItem until
 * the confirm dialog's positive button runs the delete. offView and onView set the adapter's
 * loading flag around the network tasks.
 */
package kr.co.lantadex.ui.expert.settings.blacklist

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchBlacklistSettingBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.SearchBlackListItem
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.NetworkCall
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.settings.blacklist.search.ExpertSearchBlacklistCompanyActivity
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertSearchBlacklistSettingFragment : BaseFragment(), HorizontalButtonAreaListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding throws if the view is
     * used outside that span.
     */
    private var binding: ExpertSearchBlacklistSettingBinding? = null

    private lateinit var presenter: SearchBlacklistPresenter

    private lateinit var adapter: SearchBlacklistAdapter

    private lateinit var profile: ExpertProfile
    private var campaign: String? = null

    /**
     * The dialog's positive callback receives only the Dialog, so the item picked in confirmDelete
     * is kept here until that callback runs.
     */
    private var pendingDeleteItem: SearchBlackListItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ExpertSearchBlacklistSettingBinding.inflate(inflater, container, false)
        findToolbarConfiguration(binding!!.root)

        // Must run before the presenter is built, because the presenter takes the lateinit profile
        // that this call assigns.
        readArguments()

        presenter = SearchBlacklistPresenter(profile)

        val itemClickListener = createItemListener()
        val addClickListener = createAddListener()
        // The adapter is created here so that it already exists when setupRecyclerView attaches it
        // in onViewCreated.
        adapter = SearchBlacklistAdapter(context, presenter, itemClickListener, addClickListener)

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadOptions()
        setupRecyclerView()
        loadFirst()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only handles the request code passed to startActivityForResult in openCompanyPicker;
        // results with other codes, and cancelled results, are ignored.
        if (requestCode != 7007) {
            return
        }

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // The picker returns the chosen items as a parcelable list under this key; if the list is
        // missing, nothing is appended.
        val items =
            data?.getParcelableArrayListExtra<SearchBlackListItem>("SEARCH_BLACKLIST_ITEM_INTENT_KEY")
        if (items != null) {
            appendItems(items)
        }
    }

    private fun findToolbarConfiguration(view: View) {
        val configuration = ToolbarConfiguration.newInstance(view).apply {
            setTitle(R.string.expert_search_black_list_setting)
            setNavigationListener { onNavigationClick(it) }
        }
    }

    private fun onNavigationClick(view: View) {
        onBack()
    }

    private fun readArguments() {
        val argument = arguments?.getParcelable<Argument>("CAREER_SEARCH_BLACK_LIST_ARGUMENT_KEY")

        // A missing Argument and a null expertProfile both throw, so the fragment has to be
        // created through newInstance with a profile.
        profile = argument?.expertProfile ?: throw IllegalArgumentException()
        campaign = argument?.campaign
    }

    private fun loadOptions() {
        // No success or error handler is passed, so the outcome of this call does not touch the
        // list.
        executeTask(NetworkCall({ ExpertProfileStore.loadOptions() }))
    }

    private fun setupRecyclerView() {
        binding!!.searchBlacklist.layoutManager = LinearLayoutManager(context)
        requireBinding.searchBlacklist.adapter = adapter
        requireBinding.searchBlacklist.addOnScrollListener(object : ScrollListener() {
            init {
                // The value 5 is handed to ScrollListener, which calls onScrollAlmostBottom when
                // the list nears its end.
                setVisibleThreshold(5)
            }

            override fun onScrollAlmostBottom() {
                loadNextPage()
            }
        })
    }

    /**
     * The first load replaces the whole list, so on success the adapter gets a full refresh;
     * errors go straight to handleError.
     */
    private fun loadFirst() {
        offView()
        executeTask(NetworkCall({
            presenter.loadFirst()
        }, { _ ->
            onView()

            adapter.notifyDataSetChanged()

        }, ::handleError))
    }

    private fun loadNextPage() {
        // Stops paging once the presenter reports no further page, so scroll events at the end
        // trigger no request.
        if (!presenter.hasNextPage()) {
            return
        }

        offView()
        executeTask(NetworkCall({
            presenter.load()
        }, { _ ->
            onView()

            // Unlike loadFirst, a later page refreshes through notifySearchBlacklist rather than
            // notifyDataSetChanged.
            adapter.notifySearchBlacklist()

        }, { error ->
            onView()

            handleError(error)
        }))
    }

    private fun openCompanyPicker() {
        // The profile goes into the picker through ArgumentStore, and the value that put returns
        // is what travels in the intent extra.
        val argument = ArgumentStore.put(profile)

        val intent =
            Intent(context, ExpertSearchBlacklistCompanyActivity::class.java)
                .putExtra("EXPERT_SEARCH_BLACKLIST_COMPANY_INTENT_KEY", argument)
                .putExtra("EXPERT_CAMPAIGN_KEY", campaign)

        // The request code must match the one checked in onActivityResult, or the picked items are
        // never appended.
        ActivityStarter.startActivityForResult(compatible, intent, 7007)
    }

    private fun appendItems(items: List<SearchBlackListItem>) {
        presenter.addAll(items)
        adapter.notifySearchBlacklist()

        // Scrolls to the adapter's last position so that the newly appended entries come into
        // view.
        requireBinding.searchBlacklist.scrollToPosition(adapter.lastPosition)
    }

    private fun confirmDelete(item: SearchBlackListItem) {
        pendingDeleteItem = item

        // show simple alert dialog
        val message = String.format(
            ResourceUtil.getString(R.string.expert_search_blacklist_delete_confirm_guide),
            item.company.name
        )
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(message))
            .setButtonArgument(
                ButtonArea.Horizontal(
                    getString(R.string.word_delete),
                    getString(R.string.word_cancel)
                )
            )
            .setPositiveButtonType(ButtonStyleType.ALERT)
            .show(childFragmentManager, null)
    }

    private fun deleteItem(item: SearchBlackListItem) {
        offView()
        executeTask(NetworkCall({
            // delete yields the removed row's position or null; with null no removal is notified
            // to the adapter, but the completion toast is still shown.
            presenter.delete(item)
        }, { removedPosition ->
            onView()

            if (removedPosition != null) {
                adapter.notifySearchBlacklistRemoved(removedPosition)
            }

            val message = String.format(
                ResourceUtil.getString(R.string.expert_search_blacklist_delete_complete),
                item.company.name
            )
            showToast(message)

        }, ::handleError))
    }

    private fun createAddListener(): ExpertSearchBlacklistAddView.Listener {
        return object : ExpertSearchBlacklistAddView.Listener {
            override fun onItemClick() {
                // The campaign payload is attached only when a campaign was passed in; otherwise
                // null is logged in its place.
                PayloadLogger("peRecruitSetting").log(
                    "profileViewBlock",
                    "blockAdd",
                    campaign?.let { CampaignPayload(it) }
                )

                openCompanyPicker()
            }
        }
    }

    private fun createItemListener(): ExpertSearchBlacklistItemView.DeleteListener {
        return object : ExpertSearchBlacklistItemView.DeleteListener {
            override fun onClickDelete(searchBlackListItem: SearchBlackListItem) {
                confirmDelete(searchBlackListItem)
            }
        }
    }

    private val requireBinding: ExpertSearchBlacklistSettingBinding get() = binding!!

    /**
     * BaseFragment's view-state hooks only toggle the adapter's isLoading flag here; offView sets
     * it before a task and onView clears it afterwards.
     */
    override fun onView() {
        adapter.isLoading = false
    }

    override fun offView() {
        adapter.isLoading = true
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        val item = pendingDeleteItem

        // The delete runs and the dialog closes only when a pending item exists; otherwise the
        // dialog is left open.
        if (dialog != null && item != null) {
            deleteItem(item)
            dialog.dismiss()
        }
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    companion object {
        /**
         * Wraps the profile and campaign in Argument under the same key that readArguments looks
         * up.
         */
        fun newInstance(
            profile: ExpertProfile,
            campaign: String? = null
        ): ExpertSearchBlacklistSettingFragment =
            ExpertSearchBlacklistSettingFragment().apply {
                arguments =
                    bundleOf(
                        "CAREER_SEARCH_BLACK_LIST_ARGUMENT_KEY" to Argument(
                            profile,
                            campaign
                        )
                    )
            }
    }

    /**
     * Parcelled by hand, so writeToParcel and createFromParcel must keep the same field order: the
     * null flag, then the profile, then the campaign.
     */
    data class Argument(
        val expertProfile: ExpertProfile?,
        val campaign: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A leading int marks whether a profile follows. A null profile writes 0 and then the
            // campaign, and reading 0 back skips ExpertProfile.CREATOR and goes straight to
            // readString.
            if (expertProfile == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                expertProfile.writeToParcel(dest, flags)
            }
            dest.writeString(campaign)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel): Argument {
                    return Argument(
                        if (parcel.readInt() == 0) null else ExpertProfile.CREATOR.createFromParcel(
                            parcel
                        ),
                        parcel.readString()
                    )
                }

                // Needed by the Parcelable.Creator contract; it returns an array of nulls of the
                // requested size.
                override fun newArray(size: Int): Array<Argument?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
