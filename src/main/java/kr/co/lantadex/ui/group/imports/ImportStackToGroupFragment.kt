/*
 * Screen that lists stacks not yet in a group, lets the user check them and assigns the checked
 * ones on completion. The presenter and the adapter are built in onCreateView, before the base
 * class sets up loading, and both share the fragment's search model. The complete button tracks
 * the checked state: it starts disabled, a check enables it, and it is disabled again once the
 * last item is unchecked.
 */
package kr.co.lantadex.ui.group.imports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.group.Group
import kr.co.lantadex.ui.cards.stack.list.StackListAdapter
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration
import kr.co.lantadex.ui.base.fragment.list.BaseSearchStackFragment

class ImportStackToGroupFragment : BaseSearchStackFragment(),
    ImportStackPresenter.ImportView {
    // Dependencies
    private lateinit var presenter: ImportStackPresenter
    private lateinit var adapter: StackListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run first: presenter and adapter are lateinit, and the next call reads both.
        initDependencies()
        initializeLoaderAndAdapter(presenter, adapter)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disabled until at least one stack is checked.
        btnComplete.isEnabled = false
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()
        setToolbarTitle(R.string.mybook_copy_to_group)
    }

    private fun initDependencies() {
        // Throws if the fragment was created without arguments; newInstance always sets them.
        val args = arguments!!
        val groupId = args.getLong("GROUP_INTENT_KEY")

        // The same model instance goes to the presenter and the adapter, so search state stays
        // consistent between them.
        val models = searchModel2
        presenter = ImportStackPresenter(this, groupId, models)
        adapter = StackListAdapter(this, models)
    }

    override fun onComplete() {
        // Passes a copy of the checked ids to the presenter.
        presenter.assignGroups(ArrayList(adapter.checkedItemIds))
    }

    override fun restoreSortType() {
        // Selects the total group before the base restores the sort type.
        setGroup2(Group.createTotalGroup())
        super.restoreSortType()
    }

    override fun setupSelectToolbar() {
        super.setupSelectToolbar()
        selectToolbar.setSortArray(R.array.sort_stack_array)
        selectToolbar.enableCheckSort(true)
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        recyclerView.addItemDecoration(StickyHeaderDecoration(adapter))
    }

    override fun onCheck(id: Long?) {
        super.onCheck(id)
        // Any check enables the button, whatever the earlier state.
        btnComplete.isEnabled = true
    }

    override fun onUncheck(id: Long?) {
        super.onUncheck(id)
        // Checks the count after the base unchecks the item, so unchecking the last of three items
        // disables the button, but unchecking one of three does not.
        if (adapter.realCheckedItems.size == 0) {
            btnComplete.isEnabled = false
        }
    }

    companion object {
        /**
         * @param groupId ID of the group the stacks are imported into
         */
        @JvmStatic
        fun newInstance(groupId: Long): ImportStackToGroupFragment {
            val fragment = ImportStackToGroupFragment()
            // The key must match the one initDependencies reads and the one the activity takes
            // from its intent.
            val bundle = bundleOf("GROUP_INTENT_KEY" to groupId)
            fragment.arguments = bundle

            return fragment
        }
    }
}
