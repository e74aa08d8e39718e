/*
 * Shows Stack items as checkable LiveCandidateItemView cells. Each view is built in code from the
 * adapter's context, fragment and subscription. Binding passes in the item, forces the check box
 * to show, restores its checked state and registers this adapter as the check listener, so checks
 * made in the view reach the base adapter.
 */
package kr.co.lantadex.ui.live.candidate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter
import kr.co.lantadex.ui.base.fragment.BaseFragment
import rx.subscriptions.CompositeSubscription

class LiveCandidateAdapter(
    val context: Context,
    val fragment: BaseFragment,
    val subscription: CompositeSubscription
) : CheckableListAdapter<Stack>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LiveCandidateItemView(context, fragment, subscription)

        return LiveCandidateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder.itemView as LiveCandidateItemView) {
            val item = getItem(position)
            bind(item)
            showCheck(true)
            // The checked state is looked up by the id from getItemId, not by position, so a
            // recycled view shows the state of the item now bound to it.
            checkView(isCheckedItem(getItemId(position)))
            setOnItemCheckListener(this@LiveCandidateAdapter)
        }
    }

    class LiveCandidateViewHolder(itemView: LiveCandidateItemView) :
        RecyclerView.ViewHolder(itemView)
}
