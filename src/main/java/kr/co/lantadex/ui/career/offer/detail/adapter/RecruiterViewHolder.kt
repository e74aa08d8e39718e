/*
 * Fills the overview row of the offer detail list from an OverviewModel. Each bind call sets all
 * four views again, so a recycled row keeps nothing from the offer it showed before.
 */
package kr.co.lantadex.ui.career.offer.detail.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferDetailOverviewBinding
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailUIModel
import kr.co.lantadex.util.DateUtils

/**
 * The offer's overview: company logo, job title, recruiter and the date the offer was sent.
 */
class RecruiterViewHolder(
    private val binding: JobOfferDetailOverviewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: JobOfferDetailUIModel.OverviewModel) {
        binding.imgCompanyLogo.argument =
            CareerCompanyLogo.Argument.Company(CareerCompanyLogo.Style.OUTLINE, model.companyLogo)
        binding.txtTitle.text = model.jobTitle
        binding.txtRecruiter.text = model.recruiter
        // The creation time is rewritten with the date pattern read from string resources, so the
        // printed format is changed in resources, not here.
        binding.txtDate.text = DateUtils.convertFormat(
            model.createAt,
            binding.txtDate.resources.getString(R.string.format_print_date)
        )
    }
}
