/*
 * The closed set of row models for the application-status list: a dashboard of counts, one job
 * posting row, an empty-state message and a loading placeholder. The toType extension maps each of
 * these to a view type.
 */
package kr.co.lantadex.ui.career.status.item

import androidx.annotation.StringRes
import com.lantadex.domain.entity.career.JobPosting
import kr.co.lantadex.data.entity.career.JobApplicationCount

sealed class JobApplicationStatusModel {
    data class DashboardModel(
        val applicationCount: JobApplicationCount,
    ) : JobApplicationStatusModel()

    data class JobApplicationModel(
        val jobPosting: JobPosting,
        val isRecruiterRead: Boolean,
    ) : JobApplicationStatusModel()

    data class EmptyModel(
        @StringRes val messageRes: Int,
    ) : JobApplicationStatusModel()

    object LoadingModel : JobApplicationStatusModel()
}
