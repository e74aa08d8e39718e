/*
 * Broadcasts expert profile changes to a process-wide list of observers. The list starts with
 * CommunityJobCategoryCache already registered, and callers add or remove observers before calling
 * onProfileChanged.
 */
package kr.co.lantadex.data.observer.profile

import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.community.profile.CommunityJobCategoryCache

object ProfileChangeNotifier {

    private val subscribers: MutableList<ProfileObserver>

    init {
        subscribers = ArrayList()
        subscribers.add(CommunityJobCategoryCache)
    }

    fun addSubscriber(subscriber: ProfileObserver) {
        subscribers.add(subscriber)
    }

    fun removeSubscriber(subscriber: ProfileObserver) {
        subscribers.remove(subscriber)
    }

    fun onProfileChanged(profile: ExpertProfile?) {
        // Notifies in registration order, so a subscriber added twice is called twice.
        for (subscriber in subscribers) {
            subscriber.onProfileUpdated(profile)
        }
    }

}
