/*
 * Lists the accounts in a RecyclerView with one extra footer row after them. Account rows are
 * bound by AccountViewHolder. Clicks on either kind of row go out through the two callbacks passed
 * to the constructor. The footer is always the final position, so the row count is the account
 * count plus one.
 */
package kr.co.lantadex.ui.onboarding.signup.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.AccountListContentBinding
import kr.co.lantadex.binding.AccountListFooterBinding
import kr.co.lantadex.data.entity.user.Account

class AccountListAdapter(
    private val accounts: List<Account>,
    private val onItemClick: (Account) -> Unit,
    private val onFooterClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The extra row is the footer, so an empty account list still shows the footer by itself.
     */
    override fun getItemCount(): Int = accounts.size + 1
    // The position after the last account is the footer (view type 1)
    override fun getItemViewType(position: Int): Int = if (position == accounts.size) 1 else 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return AccountListContentBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false).let { binding ->
                AccountViewHolder(binding).also { holder ->
                    holder.itemView.setOnClickListener {
                        // The position is read at click time, not when the holder is created,
                        // because a recycled holder shows a different account later.
                        onItemClick(accounts[holder.adapterPosition])
                    }
                }
            }
        }

        return AccountListFooterBinding.inflate(LayoutInflater.from(parent.context),
                parent, false).root.let { layout ->
            FooterViewHolder(layout).also { footerViewHolder ->
                footerViewHolder.itemView.setOnClickListener { onFooterClick() }
            }
        }
    }

    /**
     * Only account rows need binding; the footer holder fails the cast and keeps its inflated
     * layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AccountViewHolder)?.bind(accounts[position])
    }

    class FooterViewHolder(layout: LinearLayout) : RecyclerView.ViewHolder(layout)
}
