/*
 * Shows a team sharebook's memos as a pull-to-refresh list and acts as the passive view of
 * SharebookMemoListPresenter. When the view is created it reads its parcelable Argument and hands
 * both ids to the presenter. The presenter then calls initList to wire up the adapter, the refresh
 * gesture and bottom-scroll paging. After that the presenter drives the screen through the view
 * methods: visibility, loading state, replacing and appending items, navigation and logging. The
 * presenter must be assigned before onViewCreated runs, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.teams.teambook.memo

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.binding.FragmentSharebookMemoListBinding
import kr.co.lantadex.data.entity.sharebook.SharebookMemoDetail
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity
import kr.co.lantadex.util.intent.ActivityStarter

class SharebookMemoListFragment : BaseFragment(), SharebookMemoListPresenter.SharebookMemoListView {
    /**
     * writeToParcel writes teamId and then sharebookId, and createFromParcel reads them in that
     * same order. Changing either order would swap the two ids.
     */
    data class Argument(
        val teamId: Long,
        val sharebookId: Long
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(teamId)
            dest.writeLong(sharebookId)
        }

        /**
         * Naming the companion CREATOR exposes the static creator field that the Parcelable
         * mechanism looks up.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(source: Parcel) = Argument(
                teamId = source.readLong(),
                sharebookId = source.readLong())

            override fun newArray(size: Int) = arrayOfNulls<Argument?>(size)
        }
    }
    companion object {
        /**
         * Stores both ids under the same key that onViewCreated reads back. A fragment built
         * without this factory finds no argument and calls onBack.
         */
        fun newInstance(teamId: Long, sharebookId: Long): SharebookMemoListFragment {
            return SharebookMemoListFragment().apply {
                arguments = bundleOf(
                    "SHAREBOOK_MEMBER_LIST_ARGUMENT_KEY" to
                            Argument(teamId = teamId, sharebookId = sharebookId))
            }
        }
    }

    /**
     * Cleared in onDestroyView so the fragment holds no view tree after its view is gone.
     */
    private var binding: FragmentSharebookMemoListBinding? = null
    /**
     * Created in initList. Until then, the ?. calls below skip silently.
     */
    private var adapter: MemoListAdapter? = null

    /**
     * Nothing here assigns this. Reading it before it is set from outside throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SharebookMemoListPresenter

    // Only valid between onCreateView and onDestroyView.
    private fun requireBinding(): FragmentSharebookMemoListBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentSharebookMemoListBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or argument makes the screen go back instead of loading with no ids.
        val argument = arguments?.getParcelable<Argument>("SHAREBOOK_MEMBER_LIST_ARGUMENT_KEY")
        when (argument != null) {
            true -> presenter.onViewCreated(argument.teamId, argument.sharebookId)
            false -> onBack()
        }
    }

    /**
     * The presenter calls this from its onViewCreated before the first load, so the adapter
     * already exists when setIsLoading(true) arrives.
     */
    override fun initList() {
        requireBinding().refresh.setOnRefreshListener { presenter.onRefresh() }
        requireBinding().list.layoutManager = LinearLayoutManager(context)
        // Clicks go to the presenter, which logs them and builds the navigation values.
        adapter = MemoListAdapter(context) { presenter.onClickMemo(it) }
        requireBinding().list.adapter = adapter
        // Each onScrollBottom event asks the presenter for the next page, and the presenter skips
        // the request when the cursor's endCursor is null.
        requireBinding().list.addOnScrollListener(object : ScrollListener() {
            override fun onScrollBottom() = presenter.onScrollBottom()
        })
    }

    override fun setBoxEmptyVisibility(visible: Boolean) {
        requireBinding().boxEmpty.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setListVisibility(visible: Boolean) {
        requireBinding().list.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setRefreshing(refreshing: Boolean) {
        requireBinding().refresh.isRefreshing = refreshing
    }

    /**
     * The new flag reaches only the adapter, which refreshes its footer row.
     */
    override fun setIsLoading(loading: Boolean) {
        adapter?.isLoading = loading
    }

    /**
     * replaceItems resets the whole list, while addItems below only appends.
     */
    override fun replaceItems(memos: List<SharebookMemoDetail>) {
        adapter?.replaceItems(memos)
    }

    override fun addItems(memos: List<SharebookMemoDetail>) {
        adapter?.addItems(memos)
    }

    override fun goToSharebookStackActivity(
        teamId: Long, sharebookId: Long, stackId: Long, isMemo: Boolean, memoId: Long, logCategory: String) {

        // Each of the six values travels as its own extra, and the activity is started through
        // ActivityStarter with this fragment's context.
        val intent = Intent(context, SharebookStackActivity::class.java)
            .putExtra("TEAM_ID_INTENT_KEY", teamId)
            .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
            .putExtra("STACK_ID_INTENT_KEY", stackId)
            .putExtra("IS_MEMO_KEY", isMemo)
            .putExtra("MEMO_INTENT_KEY", memoId)
            .putExtra("SHAREBOOK_STACK_LOG_CATEGORY_KEY", logCategory)

        ActivityStarter.startActivity(context, intent)
    }

    /**
     * The label is forwarded only when the hosting context implements MemoLogListener; otherwise
     * it is dropped.
     */
    override fun notifyLogEntry(label: String) {
        (context as? MemoLogListener)?.sendMemoListLogEntry(label)
    }
}
