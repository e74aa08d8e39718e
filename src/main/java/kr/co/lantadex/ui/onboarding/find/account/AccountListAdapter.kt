/*
 * Shows a list of accounts followed by one extra footer row that holds an inquiry button. The item
 * count and view type both treat the position just past the last account as the footer. Click
 * listeners are attached once, when a holder is created: content rows pass their account to
 * onItemClick, and the footer button calls onFooterClick. Binding fills content rows only.
 */
package kr.co.lantadex.ui.onboarding.find.account

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.binding.AccountListContentBinding
import kr.co.lantadex.binding.AccountListFooterInquiryBinding

class AccountListAdapter(
        private val accounts: List<Account>,
        private val onItemClick: (Account) -> Unit,
        private val onFooterClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The extra row is the footer. For example, 3 accounts give 4 rows: positions 0 to 2 are
        // accounts and position 3 is the footer. An empty list still shows the footer.
        return accounts.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position equal to accounts.size, the extra row, is the footer.
        return if (position == accounts.size) ITEM_VIEW_TYPE_FOOTER else ITEM_VIEW_TYPE_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            AccountViewHolder(
                AccountListContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                // The listener reads the holder's position when the click happens, so a recycled
                // holder reports the account it shows now.
                itemView.setOnClickListener {
                    onItemClick(accounts[adapterPosition])
                }
            }
        } else {
            AccountListFooterInquiryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                btnInquiry.setOnClickListener {
                    onFooterClick()
                }
            }.root.run {
                // FooterViewHolder accepts only a FrameLayout, so the footer layout's root must be
                // one.
                FooterViewHolder(this)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders have no data to bind, because their click was wired when they were
        // created.
        if (holder is AccountViewHolder) {
            holder.bind(accounts[position])
        }
    }

    class FooterViewHolder(layout: FrameLayout) : RecyclerView.ViewHolder(layout)

    companion object {
        private const val ITEM_VIEW_TYPE_CONTENT = 0
        private const val ITEM_VIEW_TYPE_FOOTER = 1
    }
}
