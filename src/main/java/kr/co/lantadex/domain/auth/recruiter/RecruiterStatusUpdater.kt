/*
 * Single hook that records whether the user is a recruiter.
 */
package kr.co.lantadex.domain.auth.recruiter

interface RecruiterStatusUpdater {
    fun updateRecruiterStatus(isRecruiter: Boolean)
}
