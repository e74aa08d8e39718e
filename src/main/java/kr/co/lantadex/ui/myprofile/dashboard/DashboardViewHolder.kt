/*
 * Fills the career dashboard card with four counters, their new-item badges and click handlers.
 * Each tap logs a profileDashboardClick event with the section name and a count, then hands the
 * matching CareerDashBoardTab to the model's onClick. Only the profile-view badge depends on a
 * stored last-seen timestamp instead of the dashboard data.
 */
package kr.co.lantadex.ui.myprofile.dashboard

import android.annotation.SuppressLint
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.util.throttleClick
import java.util.Date
import kr.co.lantadex.binding.ViewCareerDashboardBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.preferences.SessionPreferences2 as SessionPreferences
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab

class DashboardViewHolder(
    private val binding: ViewCareerDashboardBinding,
) : RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context
    private val tracker = PayloadLogger("myProfile")

    @SuppressLint("SetTextI18n")
    fun bind(model: CareerDashboardUIModel.DashboardModel) {
        val dashboard = model.dashboard

        dashboard.jobOffer.run {
            // The label shows count, while the click log sends this noReply value, captured at
            // bind time.
            val jobOfferNoReplyCount = noReply
            binding.txtJobOffersCount.text =
                "$count"

            // Badge visibility comes from hasNewItems on the job-offer data, not from the counts
            // shown.
            binding.badgeJobOffer.isVisible = dashboard.jobOffer.hasNewItems()
            binding.boxJobOffers.throttleClick {
                logDashboardClick("jobOffer", jobOfferNoReplyCount)
                model.onClick(CareerDashBoardTab.JOB_OFFERS)
            }
        }

        dashboard.jobOfferMessage.run {
            val messageUnreadCount = unread
            binding.txtMessagesCount.text =
                "$unread"

            binding.badgeMessage.isVisible = dashboard.jobOfferMessage.hasNewItems()
            binding.boxMessages.throttleClick {
                logDashboardClick("jobMessages", messageUnreadCount)
                model.onClick(CareerDashBoardTab.MESSAGES)
            }
        }

        dashboard.application.run {
            val applicationTotalCount = totalCount
            binding.txtJobApplicationStatusCount.text =
                "$totalCount"
            // This badge is always hidden, whatever the data.
            binding.badgeJobApplicationStatus.isGone = true
            binding.boxJobApplicationStatus.throttleClick {
                logDashboardClick("appliedJobPositionList", applicationTotalCount)
                model.onClick(CareerDashBoardTab.JOB_APPLICATION)
            }
        }

        dashboard.profileView.run {
            val profileViewCount = count
            binding.txtProfileViewsCount.text =
                "$count"
            binding.boxProfileViews.throttleClick {
                logDashboardClick("profileView", profileViewCount)
                model.onClick(CareerDashBoardTab.PROFILE_VIEWS)
            }

            // 마지막 확인날짜 이후로 새로 조회 된 경우.
            val lastSeen = Date(SessionPreferences.getLong("CAREER_PROFILE_VIEW_LAST_SEEN_AT", 0L))
            // With no stored value the timestamp falls back to 0, the epoch, and the badge shows
            // only when hasViewCount returns true for it.
            val hasProfileView = hasViewCount(lastSeen)
            binding.badgeProfileView.isGone = hasProfileView.not()
        }
    }

    /**
     * Wraps the count in a payload under the key count and logs it as profileDashboardClick with
     * the section name.
     */
    private fun logDashboardClick(
        itemName: String,
        itemCount: Int,
    ) {
        val payload =
            LogPayloadBuilder()
                .add("count", itemCount)
                .build()
        tracker.log("profileDashboardClick", itemName, payload)
    }
}
