/*
 * Shows a poll choice row the user added, with a delete button. The init block applies the same 75
 * code-point limit and toast watcher as the default row. bind sets the model, opens the keyboard
 * on the input, and makes delete close the keyboard before running the model's delete callback.
 */
package kr.co.lantadex.ui.community.poll.viewholder

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.util.codePointCount
import kr.co.lantadex.R
import kr.co.lantadex.binding.PollAddItemBinding
import kr.co.lantadex.ui.community.poll.adapter.PollListModel
import kr.co.lantadex.util.decoration.showShort

class PollItemViewHolder(private val binding: PollAddItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.rdsInputPollItem.setMaxCodePointCount(75)
        binding.rdsInputPollItem.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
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

    fun bind(item: PollListModel.AddItemModel) {
        binding.item = item
        // This runs on every bind, so a row that is rebound while scrolling also asks for the
        // keyboard.
        binding.rdsInputPollItem.showKeyboard()
        binding.imgPollItemDelete.setOnClickListener {
            binding.rdsInputPollItem.hideKeyboard()
            item.itemDeleteClickListener.invoke()
        }
    }
}
