/*
 * Provides the view by casting the activity, which throws ClassCastException unless it implements
 * AdBannerVideoView.
 */
package kr.co.lantadex.ui.ads

import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.ads.avplayer.AdBannerVideoPresenter.AdBannerVideoView

class AdModule {
    fun provideView(activity: InjectionActivity): AdBannerVideoView = activity as AdBannerVideoView
}
