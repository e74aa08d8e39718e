/*
 * Supplies the message preview screen's dependencies: the fragment itself as the preview view, and
 * the update banner settings read from remote config.
 */
package kr.co.lantadex.ui.career.message

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobOfferMessageUpdateBanner
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.career.message.preview.JobOfferMessagePreviewPresenter

class JobOfferMessageModule {
    fun provideView(fragment: InjectionFragment): JobOfferMessagePreviewPresenter.PreviewView {
        // Throws ClassCastException if the fragment does not implement PreviewView.
        return fragment as JobOfferMessagePreviewPresenter.PreviewView
    }

    fun provideRemoteConfigJobOfferMessageUpdateBanner(): RemoteConfigJobOfferMessageUpdateBanner {
        // Fetches the remote config entry under this key as the banner settings type.
        return RemoteConfigManager.getConfigByType(RemoteConfigJobOfferMessageUpdateBanner::class.java, "jobOfferMessageUpdateBannerConfig")
    }
}
