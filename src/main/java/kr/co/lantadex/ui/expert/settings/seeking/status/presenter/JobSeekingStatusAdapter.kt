/*
 * Keeps one selectable item per status and keeps their check marks in line with the profile's
 * stored status. The constructor builds the items in the given order, then checks the one whose
 * status matches the profile's status string. If the string is not one of "active", "passive" or
 * "inactive", every item stays unchecked. saveSeekingStatus sends the new status to the
 * repository, keeps the profile the repository returns, and broadcasts it on the DataBus.
 */
package kr.co.lantadex.ui.expert.settings.seeking.status.presenter

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult

class JobSeekingStatusAdapter(
    private val repository: ExpertProfileHelper,
    private var profile: ExpertProfile,
    statuses: List<JobSeekingStatus> = JobSeekingStatusConstants.statuses
) {

    private val items = arrayListOf<JobSeekingStatusItem>()

    init {
        statuses.forEach { status ->
            items.add(JobSeekingStatusItem(status = status))
        }
        // This must run after the items are built, or there would be nothing to check.
        selectCurrentStatus()
    }

    fun selectStatus(status: JobSeekingStatus) {
        items.forEach { item ->
            item.isChecked = (item.status == status)
        }
    }

    fun saveSeekingStatus(status: JobSeekingStatus): ExpertProfile {
        // 구직 상태 업데이트
        val statusStr = when(status) {
            JobSeekingStatus.ACTIVE_SEEKING -> "active"
            JobSeekingStatus.PASSIVE_SEEKING -> "passive"
            JobSeekingStatus.NO_SEEKING -> "inactive"
        }
        // Later getCurrentStatus calls read this returned profile. The items' check marks are not
        // changed here.
        profile = repository.updateJobSeekingStatus(profile.id, statusStr)
        // DataBus 브로드캐스트
        DataBus.broadcast(DataResult.updated(profile))
        return profile
    }

    fun getItem(position: Int): JobSeekingStatusItem {
        // A position outside 0 until getItemCount() throws IndexOutOfBoundsException.
        return items[position]
    }

    fun getItemCount() = items.size

    fun getCurrentStatus(): JobSeekingStatus? {
        return when(profile.jobSeekingStatus) {
            "active" -> JobSeekingStatus.ACTIVE_SEEKING
            "passive" -> JobSeekingStatus.PASSIVE_SEEKING
            "inactive" -> JobSeekingStatus.NO_SEEKING
            else -> null
        }
    }

    private fun selectCurrentStatus() {
        val currentStatus = getCurrentStatus() ?: return
        selectStatus(currentStatus)
    }

}
