/*
 * Fills the poll settings tail row from its model on each bind. It builds a toggle row for
 * multiple selection, which writes its state straight back into the model. It also builds a period
 * row that shows the model's day count through a formatted string resource.
 */
package kr.co.lantadex.ui.community.poll.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import kr.co.lantadex.R
import kr.co.lantadex.binding.PollTailBinding
import kr.co.lantadex.ui.community.poll.adapter.PollListModel

class PollSettingsViewHolder(private val binding: PollTailBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PollListModel.TailModel) {

        val context = binding.root.context

        // The toggle listener below writes into item.allowMultipleSelectionToggleChecked, so the
        // model holds the current choice.
        binding.item = item

        // 복수선택 settings
        binding.rdsAllowMultipleSelection.setArgument(
            ListMenuItem.LeftArgument.Title(context.getString(R.string.allow_multiple_selection)),
            ListMenuItem.RightArgument.Toggle(
                item.allowMultipleSelectionToggleChecked,
                toggleChangeListener = {
                    item.allowMultipleSelectionToggleChecked = it
                }
            )
        )

        // 투표 기간 settings
        binding.rdsPollPeriod.setArgument(
            ListMenuItem.LeftArgument.Title(context.getString(R.string.poll_period)),
            ListMenuItem.RightArgument.ArrowWithText(String.format(context.getString(R.string.poll_period_day),
                item.pollPeriodDay))
        )
    }
}
