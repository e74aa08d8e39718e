package kr.co.lantadex.ui.career.offer.detail.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.boxbutton.Button
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferDetailRewardBinding
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailUIModel
import java.text.DecimalFormat

/**
 * The hiring reward, in units of ten thousand won. Applying is possible only once the offer is
 * accepted and until the reward has been applied for.
 */
class RewardViewHolder(
    private val binding: JobOfferDetailRewardBinding,
    onClickApplyReward: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.btnApply.setOnClickListener { onClickApplyReward() }
    }

    fun bind(model: JobOfferDetailUIModel.RewardModel) {
        val resources = binding.txtReward.resources
        binding.txtReward.text =
            resources.getString(R.string.unit_ten_thousand_won, DecimalFormat("###,###").format(model.reward))
        binding.imgSelect.isVisible = model.isRewardApplied
        binding.btnApply.label = Button.Label.Text(
            resources.getString(if (model.isRewardApplied) R.string.word_applied else R.string.word_applicable)
        )
        binding.btnApply.status =
            if (model.isOfferAccepted && !model.isRewardApplied) Button.Status.BASIC else Button.Status.DISABLED
    }
}
