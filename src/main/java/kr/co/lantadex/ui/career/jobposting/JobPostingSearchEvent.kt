/*
 * A sealed set of one-off events for the job posting search view model to hand to its UI, each
 * carrying only the data its handler needs.
 */
package kr.co.lantadex.ui.career.jobposting

import com.lantadex.domain.entity.career.JobPostingSearch
import com.lantadex.domain.entity.career.JobPostingSortType
import com.lantadex.domain.exception.ResultStatus
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.career.jobposting.filter.JobPostingFilterType
import kr.co.lantadex.ui.career.jobposting.filter.careeryear.JobPostingCareerYearModel

/**
 * Because the class is sealed, a when over these events can cover every case without an else
 * branch.
 */
sealed class JobPostingSearchEvent {
    data class StatusError(val resultStatus: ResultStatus) : JobPostingSearchEvent()
    /**
     * Dismiss holds no data, so one shared object serves every emission.
     */
    object Dismiss : JobPostingSearchEvent()

    /**
     * The message is nullable, so the receiver must cope with a missing text.
     */
    data class Message(val message: String?) : JobPostingSearchEvent()


    data class JobPostingDetail(
        val jobPostingId: Int,
        val channelType: JobPostingDetailIntentBuilder.ChannelType
    ) : JobPostingSearchEvent()

    data class JobPostingBookmark(val position: Int) : JobPostingSearchEvent()

    data class JobPostingClose(val profile: ExpertProfile) : JobPostingSearchEvent()

    data class ChangeSort(val sortType: JobPostingSortType, val existProfile: Boolean) :
        JobPostingSearchEvent()

    data class FilterDetail(
        val profile: ExpertProfile?,
        val jobPostingSearch: JobPostingSearch,
        val jobPostingCareerYearModel: JobPostingCareerYearModel,
        val filterType: JobPostingFilterType
    ) : JobPostingSearchEvent()


}
