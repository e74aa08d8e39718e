/*
 * Fills one job offer row from a JobOffer and reports taps on the row through the callback given
 * at construction. bind sets the plain fields itself, then passes the status to bindStatus for the
 * status label. It passes the reward amount, application flag and status to bindReward for the
 * reward box and chip. Every view is set again on each bind because the holder is reused for other
 * offers.
 */
package kr.co.lantadex.ui.career.offer.list

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import com.lantadex.util.setOnClickListenerWithBackground
import java.text.DecimalFormat
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferItemBinding
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.career.JobOfferResponse
import kr.co.lantadex.ui.career.main.CareerChip
import kr.co.lantadex.util.DateUtils

class JobOfferViewHolder(
    private val binding: JobOfferItemBinding,
    private val onClickItem: (JobOffer) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(jobOffer: JobOffer) {
        binding.imgCompanyLogo.argument =
            CareerCompanyLogo.Argument.Company(
                style = CareerCompanyLogo.Style.OUTLINE,
                logoUrl = jobOffer.organization.logo
            )
        binding.imgNewBadge.isVisible = !jobOffer.isOfferRead()
        binding.txtRecruiter.text = jobOffer.formatRecruiterName()
        binding.txtTitle.text = jobOffer.jobTitle
        // Outer whitespace is trimmed and each line break becomes a space, so a message of several
        // lines shows joined on one line.
        binding.txtMessage.text = jobOffer.message
            .trim()
            .replace("\n", " ")
        binding.txtDate.text = DateUtils.convertFormat(
            jobOffer.createdAt,
            binding.txtDate.resources.getString(R.string.format_print_date)
        )
        bindStatus(jobOffer)
        bindReward(
            reward = jobOffer.reward,
            isApplied = jobOffer.rewardInfo?.id != null,
            status = jobOffer.response.status
        )
        // The listener is set on every bind so that the action captures the offer now shown, not
        // one from an earlier use of this holder.
        binding.root.setOnClickListenerWithBackground(
            normalResId = R.color.background100,
            pressedResId = R.color.background200,
            action = { onClickItem(jobOffer) }
        )
    }

    private fun bindStatus(offer: JobOffer) {
        val context = binding.txtStatus.context

        when (offer.response.status) {
            // Read and unread offers share the not-responded label, while refused and closed
            // offers share the muted contents200 colour but differ in text.
            JobOfferResponse.Status.READ, JobOfferResponse.Status.UNREAD -> {
                binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.accent100))
                binding.txtStatus.text = context.getString(R.string.job_offer_not_responded)
            }
            JobOfferResponse.Status.ACCEPTED -> {
                binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.secondary100))
                binding.txtStatus.text = context.getString(R.string.job_offer_accepted)
            }
            JobOfferResponse.Status.REFUSED -> {
                binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.contents200))
                binding.txtStatus.text = context.getString(R.string.job_offer_refused)
            }
            JobOfferResponse.Status.CLOSED -> {
                binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.contents200))
                binding.txtStatus.text =
                    context.getString(R.string.job_offer_status_closed_offer)
            }
        }
    }

    private fun bindReward(
        reward: Int?,
        isApplied: Boolean,
        status: JobOfferResponse.Status
    ) {
        // Without a reward the box is hidden, and txtReward keeps whatever text it had, which is
        // then out of sight.
        binding.boxReward.isVisible = reward != null
        if (reward != null) {
            // Digits are grouped in thousands, so 1500000 shows as 1,500,000 in a locale that uses
            // commas.
            binding.txtReward.text = DecimalFormat("###,###").format(reward)
        }
        // The chip appears only for an accepted offer that has a reward. It is still bound every
        // time, so its text and colour always match the current offer.
        binding.rdsChip.isVisible = reward != null && status == JobOfferResponse.Status.ACCEPTED
        binding.rdsChip.bind(
            CareerChip.SolidChip(
                text = binding.rdsChip.resources.getString(
                    if (isApplied) R.string.word_applied else R.string.word_applicable
                ),
                textColorRes = if (isApplied) R.color.contents150 else R.color.secondary100,
                textStyleRes = R.style.TextAppearance_DesignSystem_Subtitle2,
                chipColorRes = R.color.background200,
                marginHorizontalRes = R.dimen.spacing_4,
                marginVerticalRes = R.dimen.spacing_8
            )
        )
    }
}
