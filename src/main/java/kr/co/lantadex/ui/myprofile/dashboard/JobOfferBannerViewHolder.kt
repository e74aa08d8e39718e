/*
 * Renders a job-offer banner row on the profile dashboard. bind maps the offer's organization to a
 * domain entity, picks a logo argument, fills the header with the organization name and installs a
 * click handler. A click logs analytics and launches the career dashboard and the offer detail
 * together, with the dashboard intent first in the array.
 */
package kr.co.lantadex.ui.myprofile.dashboard

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import com.lantadex.data.remote.response.career.OrganizationResponseMapper
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerJobOfferBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.ui.career.dashboard.CareerDashboardActivity
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity
import kr.co.lantadex.util.intent.ActivityStarter

class JobOfferBannerViewHolder(private val binding: CareerJobOfferBinding) : RecyclerView.ViewHolder(binding.root) {

    private val analyticsLogger: PayloadLogger = PayloadLogger("myProfile")

    /**
     * Exposure is logged once, when the holder is created, and not on each bind, so rebinding a
     * recycled holder to another offer logs nothing new.
     */
    init {
        analyticsLogger.log("exposure", "JobOfferBanner")
    }

    fun bind(model: CareerDashboardUIModel.JobOfferModel) {
        val jobOffer = model.jobOffer
        val organization = OrganizationResponseMapper.toDomainEntity(jobOffer.organization)
        // A company logo shows only for a non-headhunter organization with a non-blank logo. A
        // headhunter, a null logo or a blank logo falls through the elvis operator to the default
        // drawable.
        binding.imgCompany.argument =
            organization.logo?.let {
                if (!organization.headhunter && it.isNotBlank()) {
                    CareerCompanyLogo.Argument.Company(CareerCompanyLogo.Style.OUTLINE, it)
                } else {
                    null
                }
            }
            ?: CareerCompanyLogo.Argument.Drawable(CareerCompanyLogo.Style.NONE, R.drawable.image_noti_l)

        binding.txtMessage.text = binding.txtMessage.context.resources.getString(R.string.job_offer_item_header).format(organization.name)

        // The listener is replaced on every bind, so it captures the offer currently bound to this
        // recycled holder.
        binding.root.setOnClickListener {
            onJobOfferBannerClick(jobOffer, it)
        }
    }

    private fun onJobOfferBannerClick(jobOffer: JobOffer, view: View) {
        analyticsLogger.log("click", "JobOfferBanner")

        val dashboardIntent = Intent(view.context, CareerDashboardActivity::class.java)
        val detailIntent = Intent(view.context, JobOfferDetailActivity::class.java)
            .putExtra(JobOffer.JOB_OFFER_INTENT_KEY, jobOffer)
            .putExtra("CAREER_TAB_EXPOSED_JOB_OFFER_ID", jobOffer.id)
        ActivityStarter.startActivities(view.context, arrayOf(dashboardIntent, detailIntent))
    }
}
