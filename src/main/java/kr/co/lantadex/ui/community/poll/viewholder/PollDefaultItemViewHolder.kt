/*
 * Shows the default poll choice row. The init block sets a 75 code-point limit on the input once
 * per holder and adds a watcher that shows a toast whenever the text goes past 75 code points.
 * bind only passes the model to the data binding.
 */
package kr.co.lantadex.ui.community.poll.viewholder

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.util.codePointCount
import kr.co.lantadex.R
import kr.co.lantadex.binding.PollDefaultItemBinding
import kr.co.lantadex.ui.community.poll.adapter.PollListModel
import kr.co.lantadex.util.decoration.showShort

class PollDefaultItemViewHolder(private val binding: PollDefaultItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.rdsPollItemDefaultFirst.setMaxCodePointCount(75)
        binding.rdsPollItemDefaultFirst.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // This counts code points, not chars, so an emoji made of a surrogate pair counts
                // as one. Null text counts as 0.
                if ((editable?.toString()?.codePointCount() ?: 0) > 75) {
                    itemView.context.showShort(R.string.community_poll_max_poll_item_title_exceeded)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    fun bind(item: PollListModel.DefaultItemModel) {
        binding.item = item
    }
}
