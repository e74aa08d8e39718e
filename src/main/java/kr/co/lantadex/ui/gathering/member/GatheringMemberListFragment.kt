/*
 * Shows the members of one gathering, or, when StackService reports no master, a box that guides
 * the user toward a master card instead. The id comes from the fragment arguments and goes to the
 * presenter before setupViews. onViewCreated asks the presenter for the gathering, and
 * onGatheringLoaded then wires the observers, the recycler, the buttons and the first list load.
 * updateList picks the layout, while onItemsLoaded switches between the list, the empty-member box
 * and the empty-search box. Bus events and search input call back into these same two methods.
 */
package kr.co.lantadex.ui.gathering.member

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.boxbutton.Button
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.GatheringMemberListBinding
import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.store.RequestCardStore
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment
import kr.co.lantadex.ui.cards.request.detail.RequestCardActivity
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.common.listener.ScrollTouchListener
import kr.co.lantadex.ui.gathering.create.GatheringCreateActivity
import kr.co.lantadex.ui.gathering.member.detail.GatheringMemberStackActivity
import kr.co.lantadex.ui.gathering.setttings.GatheringSettingsActivity
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.ui.social.KakaoShare
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.intent.ActivityStarter
import rx.android.schedulers.AndroidSchedulers

class GatheringMemberListFragment : BaseCheckFragment<GatheringMember>(),
    GatheringMemberPresenter.GatheringMemberView, HorizontalButtonAreaListener {

    companion object {
        /**
         * The id and the from value are stored under separate keys. readArguments reads only the
         * id, and a missing or non-positive id closes the screen.
         */
        fun newInstance(gatheringId: Long, from: String): GatheringMemberListFragment {
            val args = Bundle()
            args.putLong("GATHERING_ID_INTENT_KEY", gatheringId)
            args.putString("FROM_KEY", from)
            val fragment = GatheringMemberListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding() throws if it is called
     * outside that window, so any callback that touches views must run while the view exists.
     */
    private var binding: GatheringMemberListBinding? = null
    private fun getBinding() = binding!!

    @Inject lateinit var presenter: GatheringMemberPresenter
    @Inject lateinit var adapter: GatheringMemberAdapter
    @Inject lateinit var kakao: KakaoShare

    /**
     * Stays null until onGatheringLoaded or a DataBus update fills it, so settings and the
     * invitation sheet do nothing before then.
     */
    private var gathering: Gathering? = null
    private var gatheringId: Long = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = GatheringMemberListBinding.inflate(inflater, container, false)

        // Must run before setupViews so the presenter already has gatheringId and searchModel. If
        // the id is invalid, onFinish is called, but the rest of onCreateView still runs.
        readArguments()
        setupToolbar(binding!!.root)
        initInviteButton()
        setupViews(presenter, adapter, null, binding!!.root)

        setPageLoad(true)
        return getBinding().root
    }

    private fun initInviteButton() {
        getBinding().btnInvite.type = Button.ButtonType.Solid(R.color.secondary100, R.color.disable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only starts the load. The recycler, observers and buttons are not set up until the
        // presenter calls onGatheringLoaded.
        presenter.getGathering(gatheringId)
        initSearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released before binding is nulled.
        presenter.onDestroyView()
        binding = null
    }

    override fun setDefaultToolbarMenu() {
        // The listener returns true for every item, so it consumes any menu click, but only
        // action_settings opens settings.
        setToolbarMenu2(R.menu.menu_settings) { item ->
            if (item.itemId == R.id.action_settings)
                openSettings()
            true
        }
    }

    override fun updateList(isSwipeToRefresh: Boolean, isRefreshData: Boolean) {
        // With a master the list and search bar are shown and the base class loads data. Otherwise
        // the list is hidden and boxMaster is filled from the request-card state or the empty
        // case.
        if (StackService.hasMaster()) {
            refreshLayout?.visibility = View.VISIBLE
            getBinding().toolbarSearch.visibility = View.VISIBLE
            getBinding().boxMaster.visibility = View.GONE
            super.updateList(isSwipeToRefresh, isRefreshData)
        } else if (StackService.hasMasterRequestCard()) {
            // Read from the store each time this branch runs, so the box reflects the latest
            // stored request card.
            val requestCard = RequestCardStore.get().requestCard
            onView()
            refreshLayout?.visibility = View.GONE
            getBinding().toolbarSearch.visibility = View.GONE
            getBinding().boxMaster.visibility = View.VISIBLE

            // Only three states are handled. Any other state shows boxMaster but leaves its image,
            // texts and action from whatever was set before.
            when (requestCard.state) {
                "request" -> {
                    getBinding().imgMasterCard.setImageResource(R.drawable.img_master_wait)
                    getBinding().txtMasterTitle.setText(R.string.gathering_master_wait_title)
                    getBinding().txtMasterGuide.setText(R.string.gathering_master_wait_guide)
                    getBinding().btnCamera.visibility = View.GONE
                    getBinding().txtAction.setText(R.string.gathering_master_wait_action)
                    getBinding().txtAction.visibility = View.VISIBLE
                    getBinding().txtAction.setOnClickListener {
                        EntryPointHolder.point = "gatheringRoom"
                        ActivityStarter.startActivity(context, MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD))
                    }
                }
                "defer" -> {
                    getBinding().imgMasterCard.setImageResource(R.drawable.img_master_defer)
                    getBinding().txtMasterTitle.setText(R.string.gathering_master_defer_title)
                    getBinding().txtMasterGuide.setText(R.string.gathering_master_defer_guide)
                    getBinding().btnCamera.visibility = View.GONE
                    getBinding().txtAction.setText(R.string.gathering_master_defer_action)
                    getBinding().txtAction.visibility = View.VISIBLE
                    getBinding().txtAction.setOnClickListener {
                        EntryPointHolder.point = "gatheringRoom"
                        ActivityStarter.startActivity(context, MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD))
                    }
                }
                "uncertificated" -> {
                    getBinding().imgMasterCard.setImageResource(R.drawable.img_master_defer)
                    getBinding().txtMasterTitle.setText(R.string.gathering_master_uncertificated_title)
                    getBinding().txtMasterGuide.setText(R.string.gathering_master_uncertificated_guide)
                    getBinding().btnCamera.visibility = View.GONE
                    getBinding().txtAction.setText(R.string.gathering_master_uncertificated_action)
                    getBinding().txtAction.visibility = View.VISIBLE
                    getBinding().txtAction.setOnClickListener {
                        // Unlike the other two states, this action opens the request card itself
                        // by its id rather than the master-card profile tab.
                        ActivityStarter.startActivity(context, Intent(context, RequestCardActivity::class.java)
                                .putExtra("REQUEST_CARD_INTENT_KEY", requestCard.id))
                    }
                }
            }
        } else {
            // Neither a master nor a request card exists, so the camera button replaces the text
            // action.
            onView()
            refreshLayout?.visibility = View.GONE
            getBinding().toolbarSearch.visibility = View.GONE
            getBinding().boxMaster.visibility = View.VISIBLE

            getBinding().imgMasterCard.setImageResource(R.drawable.img_master_empty)
            getBinding().txtMasterTitle.setText(R.string.gathering_master_empty_title)
            getBinding().txtMasterGuide.setText(R.string.gathering_master_empty_guide)
            getBinding().txtAction.visibility = View.GONE
            getBinding().btnCamera.visibility = View.VISIBLE
            getBinding().btnCamera.setOnClickListener {
                EntryPointHolder.point = "gatheringRoom"
                ActivityStarter.startActivity(context, MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD))
            }
        }
    }

    /**
     * Every subscription is added to `subscription`, so it lives as long as that composite. This
     * is called from onGatheringLoaded, once the gathering is known.
     */
    private fun registerObservers() {
        val subject = EventBus.createSubject()
        subscription.add(subject
                .subscribe({ e ->
                    if (e.code == 100 &&
                            getBinding().boxMaster.visibility == View.VISIBLE) {
                        adapter.headerViewVisible = false
                        updateList(true, true)
                    }
                }, { it.printStackTrace() }))
        EventBus.get().register(this, subject)

        DataBus.get().register(subscription, Gathering::class.java) {
            it.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ r ->
                        if (r.updated() && r.data?.id == gatheringId)
                            setGathering(r.data)
                        else if (r.deleted())
                            onFinish()
                    }, { it.printStackTrace() })
        }

        DataBus.get().register(subscription, GatheringMember::class.java) {
            it.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ r ->
                        if (r.updated())
                            // Updates and removals are matched by member id within the adapter.
                            adapter.replaceById(r.data.id, r.data)
                        else if (r.deleted()) {
                            adapter.removeById(r.data.id)
                            // After a removal leaves one item or none, the empty-state rules run
                            // again. For example, when only the admin remains, onItemsLoaded shows
                            // the single-admin box.
                            if (adapter.realItemCount <= 1)
                                onItemsLoaded(adapter.items)
                        }
                    }, { it.printStackTrace() })
        }
    }

    private fun setGathering(data: Gathering?) {
        gathering = data
        setToolbarTitle(gathering?.name)
        updateMemberCount()
    }

    private fun updateMemberCount() {
        getBinding().toolbarCount.text = gathering?.memberCount.toString()
    }

    private fun initSearch() {
        getBinding().toolbarSearch.initialize(this, subscription, searchModel, R.string.hint_gathering_search)
        // throttleLast emits only the latest search in each 500 ms window, so fast typing triggers
        // at most one reload per window. The header is hidden until onItemsLoaded decides again.
        subscription.add(getBinding().toolbarSearch.onSearch()
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    adapter.headerViewVisible = false
                    updateList(true, true)
                }, { e ->
                    e.printStackTrace()
                })
        )
        // throttleFirst logs the first touch and drops the rest within the following second.
        subscription.add(getBinding().toolbarSearch.onTouch()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    LogHelper.AnalyticsLogger.log("gatheringRoom", "search")
                })
    }

    private fun openSettings() {
        gathering?.let {
            val intent = Intent(context, GatheringSettingsActivity::class.java)
                    .putExtra("GATHERING_INTENT_KEY", it)
            ActivityStarter.startActivity(context, intent)
        }
    }

    private fun readArguments() {
        // A Bundle without the key yields 0 and null arguments yield -1, and both fail the check
        // below.
        gatheringId = arguments?.getLong("GATHERING_ID_INTENT_KEY") ?: -1
        if (gatheringId <= 0) {
            onFinish()
            return
        }

        presenter.gatheringId = gatheringId
        presenter.searchModel = searchModel
    }

    private fun setupRecyclerView() {
        // Pull-to-refresh reloads the list with the refresh flag set and also asks the presenter
        // to refresh the gathering itself.
        refreshLayout?.setOnRefreshListener {
            updateList(false, true)
            presenter.refreshGathering()
        }

        // Invites started from the list header are tagged "list", those from the empty box
        // "empty", and those after creation "create".
        subscription.add(adapter.onInvite().subscribe(
                { showInvitationSheet("list") }, { it.printStackTrace() }))

        adapter.setOnClickItemListener({ openMemberStack(it) })


        touchListener.setAdapter(adapter)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnItemTouchListener(touchListener)

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last adapter position gets the extra bottom offset. With 10 items,
                // position 9 receives spacing_94.
                if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    outRect.bottom = resources.getDimensionPixelSize(R.dimen.spacing_94)
                }
            }
        })
        recyclerView.adapter = adapter
    }

    private fun setupButtons() {
        getBinding().btnInvite.setOnClickListener { showInvitationSheet("empty") }
        getBinding().btnExportToMyBook.setOnClickListener { presenter.onClickBtnExportToMyBook() }
    }

    override fun onClickSort(sortTitle: String) {
        // Do nothing
    }

    override fun showEmpty(isEmpty: Boolean) {
        // Do nothing
    }

    /**
     * Returns to the plain list layout by showing the recycler and hiding both empty boxes.
     */
    override fun offListView() {
        super.offListView()
        recyclerView.visibility = View.VISIBLE
        getBinding().boxEmptyMember.visibility = View.GONE
        getBinding().boxEmptyResult.visibility = View.GONE
    }

    override fun onItemsLoaded(items: List<GatheringMember>?) {
        items ?: return
        // Search mode with non-empty text uses the search rules. Empty search text falls through
        // to the normal member rules.
        if (searchModel.isSearchMode && !searchModel.isEmptySearchText) {
            getBinding().boxEmptyMember.visibility = View.GONE
            getBinding().boxExportToMyBook.visibility = View.GONE
            if (items.isEmpty()) {
                recyclerView.visibility = View.GONE
                getBinding().boxEmptyResult.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                adapter.headerViewVisible = false
                getBinding().boxEmptyResult.visibility = View.GONE
            }
        } else {
            // A list holding just one admin is shown in boxEmptyMember through viewGatherMember
            // instead of the recycler, and the export box is hidden.
            if (items.size == 1 && items[0].isAdmin()) {
                recyclerView.visibility = View.GONE
                getBinding().boxExportToMyBook.visibility = View.GONE
                getBinding().boxEmptyMember.visibility = View.VISIBLE
                getBinding().viewGatherMember.bind(items[0])
                getBinding().viewGatherMember.setOnClickItemListener({ item -> openMemberStack(item!!) })
            } else {
                recyclerView.visibility = View.VISIBLE
                getBinding().boxExportToMyBook.visibility = View.VISIBLE
                // The header is shown only in this normal, non-empty, non-search case. Every
                // search result hides it.
                adapter.headerViewVisible = true
                getBinding().boxEmptyMember.visibility = View.GONE
            }
        }
    }

    override fun onGatheringLoaded(gathering: Gathering) {
        // The order matters: observers, adapter and buttons are set up before the first
        // updateList, so incoming items land in a configured recycler.
        this.gathering = gathering
        setToolbarTitle(gathering.name)
        registerObservers()
        updateMemberCount()
        setupRecyclerView()
        setupButtons()
        adapter.headerViewVisible = false
        updateList(true, true)
        // Coming from gathering creation, the invitation sheet opens 500 ms after the first load
        // is started.
        if (fromKey == GatheringCreateActivity::class.java.simpleName) {
            Handler().postDelayed({ showInvitationSheet("create") }, 500)
        }
    }

    override fun showExportAllMembersToMyBookConfirmDialog() {
        // The tag given here is the one onClickPositiveFromHorizontalModuleDialog looks up, and
        // toTag turns it into "export_all_members_to_my_book".
        AlertDialogBuilder()
                .setTitleArgument(TitleArgument.Center(
                        title = getString(R.string.gathering_members_export_all_to_my_book_confirm_dialog_title),
                        description = getString(R.string.gathering_members_export_all_to_my_book_confirm_dialog_description)
                ))
                .setButtonArgument(ButtonArea.Horizontal(
                        getString(R.string.word_save), getString(R.string.word_cancel)
                ))
                .show(childFragmentManager, DialogType.EXPORT_ALL_MEMBERS_TO_MY_BOOK.toTag())
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        // The fragment listens for every horizontal dialog, so the export runs only if the export
        // dialog is found in childFragmentManager. The dialog is dismissed either way.
        if (childFragmentManager.findFragmentByTag(DialogType.EXPORT_ALL_MEMBERS_TO_MY_BOOK.toTag()) != null)
            presenter.onClickPositiveFromExportAllMembersToMyBookConfirmDialog()
        dialog?.dismiss()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog?.dismiss()
    }

    private fun openMemberStack(member: GatheringMember) {
        val intent = Intent(context, GatheringMemberStackActivity::class.java)
                .putExtra("GATHERING_ID_INTENT_KEY", gatheringId)
                .putExtra("GATHERING_MEMBER_INTENT_KEY", member)
        ActivityStarter.startActivity(context, intent)
        // Uses the same search-mode test as onItemsLoaded, so the analytics label matches the
        // layout the user saw.
        if (searchModel.isSearchMode && !searchModel.isEmptySearchText) {
            LogHelper.AnalyticsLogger.log("gatheringRoom", "cardDetail", "search")
        } else {
            LogHelper.AnalyticsLogger.log("gatheringRoom", "cardDetail", "main")
        }
    }

    private fun showInvitationSheet(from: String) {
        gathering?.let {
            // Does nothing until the gathering is loaded, because the sheet needs it.
            activity.showBottomSheet(GatheringInvitationBottomSheet(context, selfFragment, kakao, it, from))
        }
    }

    /**
     * Any finger movement on the list hides the soft keyboard, for example while the search bar
     * has focus.
     */
    private val touchListener = object : ScrollTouchListener() {
        override fun onActionMove() {
            KeyboardUtils.hideKeyboard(activity)
        }
    }

    private val scrollListener = object : ScrollListener() {
        // Passes isRefreshData as false, unlike pull-to-refresh, search and bus reloads, which
        // pass true.
        override fun onScrollBottom() = updateList(true, false)
    }

    private enum class DialogType {
        EXPORT_ALL_MEMBERS_TO_MY_BOOK
    }

    /**
     * Locale.ROOT keeps the tag the same on every device locale, so the tag written in
     * showExportAllMembersToMyBookConfirmDialog and the one looked up later always match.
     */
    private fun DialogType.toTag(): String {
        return this.name.lowercase(Locale.ROOT)
    }
}
