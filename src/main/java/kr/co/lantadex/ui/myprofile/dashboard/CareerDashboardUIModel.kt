/*
 * Sealed set of row types for the career dashboard list. Each subclass maps to one layout and
 * holder in CareerDashboardAdapter, and DashboardModel carries the callback that receives the
 * tapped tab.
 */
package kr.co.lantadex.ui.myprofile.dashboard

import kr.co.lantadex.data.entity.career.CareerDashboardInfo
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab

sealed class CareerDashboardUIModel {
    data class DashboardModel(
        val dashboard: CareerDashboardInfo,
        val onClick: (CareerDashBoardTab) -> Unit,
    ) : CareerDashboardUIModel()

    data class JobOfferGuideModel(
        val profile: ExpertProfile,
    ) : CareerDashboardUIModel()

    data class JobOfferModel(
        val jobOffer: JobOffer,
    ) : CareerDashboardUIModel()
}
