/*
 * Injection entry point that supplies dependencies to the ad video player activity.
 */
package kr.co.lantadex.ui.ads

import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivity

interface AdComponent {
    fun inject(activity: AdAVPlayerActivity)
}
