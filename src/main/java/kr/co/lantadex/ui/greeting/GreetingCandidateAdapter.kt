/*
 * Shows a RecyclerView list of Stack items, where each row is a GreetingCandidateItemView with its
 * check mark visible. Check state belongs to CheckableListAdapter and is looked up by item id. The
 * adapter registers itself as each row's check listener, so taps on a row go back into that shared
 * check state. The context, fragment and subscription given to the constructor are passed
 * unchanged to every new row view.
 */
package kr.co.lantadex.ui.greeting

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter
import kr.co.lantadex.ui.base.fragment.BaseFragment

class GreetingCandidateAdapter(
    context: Context,
    fragment: BaseFragment,
    subscription: rx.subscriptions.CompositeSubscription
) : CheckableListAdapter<Stack>() {
    val context: Context
    val fragment: BaseFragment
    val subscription: rx.subscriptions.CompositeSubscription

    init {
        this.context = context
        this.fragment = fragment
        this.subscription = subscription
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GreetingCandidateViewHolder(
            GreetingCandidateItemView(
                context,
                fragment,
                subscription
            )
        )
    }

    /**
     * Rows are reused while scrolling, so this method sets the check visibility, the checked state
     * and the listener on every bind, not once when the row is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: GreetingCandidateItemView = holder.itemView as GreetingCandidateItemView

        val stack: Stack = getItem(position)
        val itemId: Long = getItemId(position)

        itemView.bind(stack)
        itemView.showCheck(true)
        itemView.checkView(isCheckedItem(itemId))
        itemView.setOnItemCheckListener(this)
    }

    class GreetingCandidateViewHolder(view: GreetingCandidateItemView) :
        RecyclerView.ViewHolder(view)
}
