/*
 * Lists gathering members in up to three kinds of row: an optional add-member row at position 0,
 * member rows, and a footer. Clicking the add-member row emits on a subject that callers get from
 * onInvite. Member rows are GatheringMemberItemView instances with checks and long clicks turned
 * off, and their clicks go to the adapter's item listener. The footer row is always counted, and
 * its progress bar follows the loading flag. getHeaderCount and getFooterCount report these extra
 * rows to the base adapter.
 */
package kr.co.lantadex.ui.gathering.member

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter
import kr.co.lantadex.ui.base.fragment.BaseFragment
import rx.subjects.PublishSubject

class GatheringMemberAdapter(private val context: Context, private val fragment: BaseFragment, private val searchModel: SearchModel) :
    CheckableListAdapter<GatheringMember>() {
    /**
     * These view-type values are compared in both onCreateViewHolder and onBindViewHolder; any
     * type other than 0 or 1 is created as a footer.
     */
    private val addMemberViewType = 0
    private val memberViewType = 1
    private val footerViewType = 2
    /**
     * Only signals that the add-member row was tapped; it carries no data.
     */
    private val inviteSubject = PublishSubject.create<Unit>()

    /**
     * header에 '멤버 추가' 뷰를 표시할지 여부
     * true인 경우 멤버 추가 뷰의 카운트만큼 오프셋을 조정하도록 getHeaderCount를 수정한다.
     */
    var headerViewVisible = false

    fun onInvite(): PublishSubject<Unit> {
        return inviteSubject
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == addMemberViewType) {
            val view: View = LayoutInflater
                .from(context)
                .inflate(R.layout.view_gathering_add_member, parent, false)
            AddMemberViewHolder(view)
        } else if (viewType == memberViewType) {
            val view = GatheringMemberItemView(context, fragment, searchModel)
            MemberItemViewHolder(view)
        } else {
            val loadingView: View = LayoutInflater
                .from(context)
                .inflate(R.layout.view_empty_footer, parent, false)
            FooterViewHolder(loadingView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == addMemberViewType) {
            // The listener is set again on every bind; each tap pushes one event to onInvite
            // subscribers.
            holder.itemView.setOnClickListener { v: View? -> inviteSubject.onNext(null) }
        } else if (viewType == memberViewType) {
            val view = holder.itemView as GatheringMemberItemView
            // Position is passed straight to the base adapter's getItem, which therefore has to
            // allow for the header row.
            val member = getItem(position)
            view.bind(member)
            // Members are shown here without a check mark and without long-press selection, even
            // though the base adapter is checkable.
            view.showCheck(false)
            view.setLongClick(false)
            view.setOnClickItemListener(onClickItemListener)
        } else if (viewType == footerViewType) {
            // The row stays in place; only its progress bar is shown while loading and hidden with
            // GONE otherwise.
            holder.itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = if (loading)
                View.VISIBLE
            else
                View.GONE
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The header test comes first, so with the header visible position 0 is always the
        // add-member row, even if isLastView would also match it.
        return if (headerViewVisible && position == 0) {
            addMemberViewType
        } else if (isLastView(position)) {
            footerViewType
        } else {
            memberViewType
        }
    }

    override fun getHeaderCount(): Int {
        // Must match the headerViewVisible test in getItemViewType so positions and counts agree.
        return if (headerViewVisible) 1 else 0
    }

    // .isLoading() 을 체크하여 로딩 중일 때는 footer 뷰를 표시하고 로딩이 완료된 후 사라지게 한다.
    override fun getFooterCount(): Int {
        // The footer row is always counted; onBindViewHolder only toggles its progress bar.
        return 1
    }

    class AddMemberViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class MemberItemViewHolder(view: GatheringMemberItemView) : RecyclerView.ViewHolder(view)
    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
