/*
 * Feeds memo rows to a RecyclerView, followed by one footer row whose progress bar shows while
 * more memos load. The adapter owns its list. replaceItems swaps the whole list. addItems appends
 * a page and reports only the inserted range. The isLoading setter rebinds just the footer.
 * Position items.size is always the footer, so positions below it index straight into the list.
 */
package kr.co.lantadex.ui.teams.teambook.memo

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.EmptyFooterBinding
import kr.co.lantadex.binding.ShareBookMemoItemBinding
import kr.co.lantadex.data.entity.sharebook.SharebookMemoDetail

class MemoListAdapter(private val context: Context, private val onClickItem: (item: SharebookMemoDetail) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing this rebinds only the footer at index items.size. The notification is posted
     * through the handler rather than issued inside the caller's call.
     */
    var isLoading: Boolean = false
        get() = field
        set(value) {
            field = value
            handler.post { notifyItemChanged(items.size) }
        }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter.
     */
    private val handler = Handler()
    private val items = mutableListOf<SharebookMemoDetail>()

    fun replaceItems(items: List<SharebookMemoDetail>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addItems(items: List<SharebookMemoDetail>) {
        // The old size is the position of the first new memo. For example, 10 memos plus 5 new
        // ones notify an insert at positions 10 to 14, which moves the footer from 10 to 15.
        val originalLastIndex = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(originalLastIndex, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            0 -> ShareBookMemoItemBinding.inflate(LayoutInflater.from(context), parent, false)
                    .run { SharebookMemoViewHolder(this).apply { this.itemView.setOnClickListener { onClickItem(items[adapterPosition]) } } }
            1 -> EmptyFooterBinding.inflate(LayoutInflater.from(context), parent, false)
                    .run { MemoLoadingViewHolder(this) }
            else -> throw IllegalArgumentException("unsupported view type")
        }
    }

    /**
     * Each holder gets only its own data, and the as? casts let one method serve both view types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SharebookMemoViewHolder)?.bind(items[position])
        (holder as? MemoLoadingViewHolder)?.bind(isLoading)
    }

    // The extra last row is the loading footer (view type 1); memos use view type 0.
    override fun getItemViewType(position: Int) = if (position == items.size) 1 else 0
    /**
     * This is one more than the memo count, so an empty list still shows the footer alone.
     */
    override fun getItemCount() = items.size + 1
}
