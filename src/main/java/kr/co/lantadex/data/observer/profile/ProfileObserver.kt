/*
 * Callback contract for receiving an expert profile, possibly null, on each change.
 */
package kr.co.lantadex.data.observer.profile

import kr.co.lantadex.data.entity.expert.ExpertProfile

interface ProfileObserver {
    fun onProfileUpdated(profile: ExpertProfile?)
}
