package kr.co.lantadex.data.repository.recruiter

import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.domain.auth.recruiter.RecruiterStatusUpdater

/**
 * Stores whether the user is a recruiter, which the More screen reads to show profile search.
 */
class UserPropertyRepositoryImpl : RecruiterStatusUpdater {

    override fun updateRecruiterStatus(isRecruiter: Boolean) {
        SessionPreferences2.put("USER_RECRUITER_STATUS", isRecruiter)
    }
}
