/*
 * Renders a list of RadioUIModel rows in a RecyclerView. getItemViewType maps each subtype to a
 * number, and onCreateViewHolder inflates the layout for that number. onBindViewHolder fills only
 * radio and title rows; separator, spacer and footer rows carry no data. Taps on radio buttons are
 * passed to the optional listener along with the Radio behind the row.
 */
package kr.co.lantadex.ui.community.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.RadioButtonBinding
import kr.co.lantadex.binding.RadioFooterItemBinding
import kr.co.lantadex.binding.RadioTitleBinding
import kr.co.lantadex.binding.SeparatorItemBinding
import kr.co.lantadex.binding.Space16ItemBinding

internal class RadioAdapter(private val listener: CommunityRadioSelectBottomSheet.OnRadioItemClickListener?) : ListAdapter<RadioUIModel, RecyclerView.ViewHolder>(RadioDiffCallback()) {
    /**
     * These numbers must match the branches in onCreateViewHolder, where any value other than 0 to
     * 3 falls through to the footer holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RadioUIModel.FooterModel -> 4
            is RadioUIModel.SpacerModel -> 3
            is RadioUIModel.SeparatorModel -> 2
            is RadioUIModel.TitleModel -> 1
            is RadioUIModel.RadioItemModel -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The listener is set once per created holder and reads the row position at click
            // time, so it stays correct after the holder is recycled for another row.
            0 -> RadioItemViewHolder(RadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                binding.btnCommunity.setOnClickListener { onItemClicked(this, it) }
            }

            1 -> TitleViewHolder(RadioTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> SeparatorViewHolder(SeparatorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 -> SpacerViewHolder(Space16ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> PlainViewHolder(RadioFooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    private fun onItemClicked(holder: RadioItemViewHolder, view: View) {
        val position = holder.adapterPosition
        // The position can be NO_POSITION while the list is being updated or the row removed; the
        // click is then ignored.
        if (position == RecyclerView.NO_POSITION) return
        val model = getItem(position) as RadioUIModel.RadioItemModel
        // Rebinding resets isChecked to radio.check, so after a tap the button shows the model's
        // value rather than the toggled one until a new list is submitted.
        holder.bind(model.radio)

        listener?.onClickItem(model.radio)
    }

    /**
     * Other holder types have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RadioItemViewHolder -> holder.bind((getItem(position) as RadioUIModel.RadioItemModel).radio)
            is TitleViewHolder -> holder.bind(getItem(position) as RadioUIModel.TitleModel)
        }
    }
}
