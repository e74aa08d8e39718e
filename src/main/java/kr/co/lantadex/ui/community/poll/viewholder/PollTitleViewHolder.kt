/*
 * Binds the poll title header, where the title is either typed or copied from the post title
 * through a checkbox. Each bind removes the previous bind's watcher, creates a PollTitleWatcher
 * for the current model, and wires the checkbox and its label. The watcher keeps pollTitle and the
 * checkbox in step as the text changes. The checkbox handler detaches the watcher while it
 * replaces the text.
 */
package kr.co.lantadex.ui.community.poll.viewholder

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.util.codePointCount
import com.lantadex.util.setMaxLength
import kr.co.lantadex.R
import kr.co.lantadex.binding.PollHeaderBinding
import kr.co.lantadex.ui.community.poll.adapter.PollListModel
import kr.co.lantadex.util.decoration.showShort

class PollTitleViewHolder(private val binding: PollHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the watcher attached by the last bind, so a recycled holder can remove it before
     * binding a new model.
     */
    private var currentWatcher: PollTitleWatcher? = null

    init {
        binding.inputPollTitle.setMaxLength(75)
    }

    fun bind(item: PollListModel.HeaderModel) {
        // Without this, the old watcher would keep writing into the previously bound model.
        currentWatcher?.let { binding.inputPollTitle.removeTextChangedListener(it) }
        binding.item = item

        val context = binding.root.context

        val watcher = PollTitleWatcher(item, this, context)
        currentWatcher = watcher
        // 게시글과 동일 체크박스를 클릭할 시
        binding.chkSamePost.setOnCheckedChangeListener { _, isChecked ->
            if (item.postTitle.isBlank()) {
                // Reverts the check when there is no post title to copy.
                binding.chkSamePost.isChecked = false
                context.showShort(R.string.community_poll_empty_post_title)
                return@setOnCheckedChangeListener
            }

            binding.inputPollTitle.removeTextChangedListener(watcher)

            item.samePostTitleChecked = isChecked

            if (isChecked) {
                binding.inputPollTitle.setText(item.postTitle)
                binding.inputPollTitle.setSelection(item.postTitle.length)
            } else {
                binding.inputPollTitle.setText(item.pollTitle)
                binding.inputPollTitle.setSelection(item.pollTitle.length)
            }

            binding.inputPollTitle.addTextChangedListener(watcher)
        }

        // 투표 제목을 수동으로 변경했을 시 현재 투표 제목 = 게시글 제목 인 지 확인 하고 체크박스 변환 실행
        binding.inputPollTitle.removeTextChangedListener(watcher)
        binding.inputPollTitle.addTextChangedListener(watcher)

        binding.txtSamePostTitle.setOnClickListener {
            if (item.postTitle.isBlank()) {
                context.showShort(R.string.community_poll_empty_post_title)
                return@setOnClickListener
            }

            // Flipping the checkbox runs the listener above, so a tap on the label follows the
            // same path as a tap on the box.
            binding.chkSamePost.isChecked = !item.samePostTitleChecked
        }
    }

    class PollTitleWatcher(
        private val item: PollListModel.HeaderModel,
        private val holder: PollTitleViewHolder,
        private val context: Context
    ) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            item.pollTitle = editable?.toString() ?: ""

            // Text equal to the post title checks the box, and any other text unchecks it. When
            // the value changes, setting isChecked runs the checkbox listener, which sets the same
            // title again with this watcher detached.
            item.samePostTitleChecked = (item.postTitle == editable?.toString())
            holder.binding.chkSamePost.isChecked = item.samePostTitleChecked

            if ((editable?.toString()?.codePointCount() ?: 0) > 75) {
                context.showShort(R.string.community_poll_max_poll_title_exceeded)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }
}
