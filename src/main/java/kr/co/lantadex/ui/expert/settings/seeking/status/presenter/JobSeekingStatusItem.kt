/*
 * Pairs a status with its selection flag and its display strings. Both strings are looked up once,
 * when the item is built, so they do not change later. The check flag is the only mutable state,
 * and the adapter sets it.
 */
package kr.co.lantadex.ui.expert.settings.seeking.status.presenter

import kr.co.lantadex.R
import kr.co.lantadex.util.ResourceUtil

class JobSeekingStatusItem(
    val status: JobSeekingStatus,
    var isChecked: Boolean = false
) {

    val text = ResourceUtil.getString(getTextResId())
    val guideText = ResourceUtil.getString(getGuideTextResId())

    private fun getTextResId(): Int {
        return when(status) {
            JobSeekingStatus.ACTIVE_SEEKING -> R.string.expert_job_seeking_status_active_seeking
            JobSeekingStatus.PASSIVE_SEEKING -> R.string.expert_job_seeking_status_passive_seeking
            JobSeekingStatus.NO_SEEKING -> R.string.expert_job_seeking_status_no_seeking
        }
    }

    /**
     * Active and passive share one guide string; only NO_SEEKING uses the other.
     */
    private fun getGuideTextResId(): Int {
        return when(status) {
            JobSeekingStatus.ACTIVE_SEEKING -> R.string.expert_profile_visible_to_recruiter
            JobSeekingStatus.PASSIVE_SEEKING -> R.string.expert_profile_visible_to_recruiter
            JobSeekingStatus.NO_SEEKING -> R.string.expert_profile_invisible_to_recruiter
        }
    }

}
