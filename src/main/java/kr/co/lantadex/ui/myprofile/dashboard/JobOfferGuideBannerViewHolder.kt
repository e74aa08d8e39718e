/*
 * Shows a guide banner that sends the profile owner to the job-offers tab of the career dashboard.
 * bind writes the owner's name into the message, wires the click handler and logs exposure the
 * first time this holder is bound. A click logs the profile id and opens the dashboard on the
 * job-offers tab.
 */
package kr.co.lantadex.ui.myprofile.dashboard

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerJobOfferGuideBannerBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.dashboard.CareerDashboardActivity
import kr.co.lantadex.util.intent.ActivityStarter

class JobOfferGuideBannerViewHolder(private val binding: CareerJobOfferGuideBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context
    private val analyticsLogger: PayloadLogger = PayloadLogger("myProfile")
    /**
     * This guard is kept per holder. Repeated binds of the same holder log exposure once, while
     * each newly created holder logs again.
     */
    private var exposureLogged = false
    private var clicked = false

    fun bind(model: CareerDashboardUIModel.JobOfferGuideModel) {
        val expertProfile: ExpertProfile = model.profile
        val ownerName = expertProfile.name.orEmpty()

        binding.txtJobOfferGuideBanner.text =
            context.resources.getString(R.string.career_job_offer_guide_banner_message).format(
                ownerName.let {
                    // A name of 10 or more characters is cut to its first 10 plus an ellipsis. A
                    // 12-character name becomes 10 characters followed by "...", while a
                    // 9-character name is kept whole. A null name becomes empty through orEmpty.
                    if (it.length >= 10)
                        it.substring(0, 10) + "..."
                    else
                        it
                }
            )

        binding.root.setOnClickListener {
            onBannerClick(expertProfile, it)
        }

        if (!exposureLogged) {
            exposureLogged = true

            analyticsLogger.log(
                "exposure", "TBDJobOfferBanner",
                LogPayloadBuilder().add("open_profile_id", expertProfile.id).build()
            )
        }
    }

    private fun onBannerClick(expertProfile: ExpertProfile, view: View) {
        clicked = true
        analyticsLogger.log(
            "click", "TBDJobOfferBanner",
            LogPayloadBuilder().add("open_profile_id", expertProfile.id).build()
        )

        ActivityStarter.startActivity(
            context,
            CareerDashboardActivity.newIntent(context, CareerDashBoardTab.JOB_OFFERS)
        )
    }
}
