/*
 * Lets the user pick stacks from a sharebook and copy them into a target group. Arguments are read
 * in onCreateView to build the presenter and adapter before the base fragment sets up its list.
 * The check and uncheck callbacks keep the complete button enabled only while something is
 * selected. onComplete turns the adapter's selection state into an ID list plus a queryAll flag
 * for the presenter.
 */
package kr.co.lantadex.ui.teams.teambook.group.imports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.group.SharebookGroup
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.ui.base.fragment.list.BaseSearchStackFragment
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackAdapter

class ImportSharebookStackToGroupFragment : BaseSearchStackFragment(), ImportSharebookStackPresenter.View2 {

    companion object {
        fun newInstance(sharebook: Sharebook, groupId: Long) = ImportSharebookStackToGroupFragment().apply {
            arguments = bundleOf("SHAREBOOK_INTENT_KEY" to sharebook, "GROUP_INTENT_KEY" to groupId)
        }
    }

    private lateinit var sharebook: Sharebook
    private var groupId: Long = 0L

    private lateinit var presenter: ImportSharebookStackPresenter
    private lateinit var adapter: SharebookStackAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initArguments()
        // This must follow initArguments, because presenter and adapter are lateinit and are
        // assigned there.
        initializeLoaderAndAdapter(presenter, adapter)
        setPageLoad(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnComplete.isEnabled = false
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()
        setToolbarTitle(R.string.mybook_copy_to_group)
    }

    private fun initArguments() {
        val arguments = arguments ?: throw IllegalArgumentException("Argument must be provided")
        sharebook = arguments.getParcelable("SHAREBOOK_INTENT_KEY")
                ?: throw IllegalArgumentException("Sharebook must be provided")
        groupId = arguments.getLong("GROUP_INTENT_KEY")
        presenter = ImportSharebookStackPresenter(this, groupId, searchModel2)
        // Gives the presenter the source team and sharebook before any search or assignment, since
        // assignGroups relies on these inherited IDs.
        presenter.setTeamId(sharebook.teamId, sharebook.id)
        adapter = SharebookStackAdapter(this, searchModel2, null)
    }

    override fun setupSelectToolbar() {
        super.setupSelectToolbar()
        selectToolbar.setSortArray(R.array.sort_sharebook_stack_array)
        selectToolbar.enableCheckSort(true)
    }

    override fun onComplete() {
        val idCollection: Collection<Long>
        val queryAll: Boolean
        // Explicit checks win: if checkedItemIds is set, exactly those stacks are copied.
        // Otherwise a set uncheckedItemIds means select-all mode, so the list holds exclusions and
        // queryAll is true. For example, selecting all 50 stacks and unchecking 2 sends those 2
        // IDs, and the presenter fetches the other 48. With neither set, an empty list is sent.
        when {
            adapter.checkedItemIds != null -> {
                idCollection = adapter.checkedItemIds
                queryAll = false
            }
            adapter.uncheckedItemIds != null -> {
                idCollection = adapter.uncheckedItemIds
                queryAll = true
            }
            else -> {
                idCollection = HashSet()
                queryAll = false
            }
        }

        presenter.assignGroups(ArrayList(idCollection), queryAll)
    }

    override fun restoreSortType() {
        // Uses a total group sized by the sharebook's stackCount, and sets it before calling the
        // base restore.
        group = SharebookGroup.createTotalGroup(sharebook.stackCount)

        super.restoreSortType()
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()

        adapter.setTeamId(sharebook.teamId, sharebook.id)
        // Enables the select-all mode that onComplete handles through uncheckedItemIds.
        adapter.setHasTotalCheckMode(true)
        recyclerView.addItemDecoration(StickyHeaderDecoration(adapter as StickyRecyclerHeadersAdapter<*>))
    }

    override fun onCheck(itemId: Long?) {
        super.onCheck(itemId)
        btnComplete.isEnabled = true
    }

    override fun onUncheck(itemId: Long?) {
        super.onUncheck(itemId)
        // Checks realCheckedItems rather than the ID sets, so the button turns off only when no
        // item is left checked.
        if (adapter.realCheckedItems.size == 0) {
            btnComplete.isEnabled = false
        }
    }
}
