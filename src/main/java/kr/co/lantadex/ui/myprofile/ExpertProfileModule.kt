/*
 * Supplies the expert profile screen's dependencies: the injecting fragment as the presenter's
 * view, plus two remote-config objects read from RemoteConfigManager under fixed keys, one for the
 * progress banner contents and one for the completion popup.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileProgressBannerContents
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileProgressCompletionPopup
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.myprofile.expert.ExpertProfilePresenter

class ExpertProfileModule {
    /**
     * The fragment must implement ExpertProfileView, or this cast throws ClassCastException.
     */
    fun provideExpertProfileView(fragment: InjectionFragment): ExpertProfilePresenter.ExpertProfileView =
        fragment as ExpertProfilePresenter.ExpertProfileView

    /**
     * Each call asks RemoteConfigManager again, and the key string must match the remote entry's
     * name.
     */
    fun provideProfileProgressBannerContentsConfig(): RemoteConfigProfileProgressBannerContents =
        RemoteConfigManager.getConfigByType(
            RemoteConfigProfileProgressBannerContents::class.java,
            "profileProgressBannerContents"
        )

    fun provideProfileProgressCompletionConfig(): RemoteConfigProfileProgressCompletionPopup =
        RemoteConfigManager.getConfigByType(
            RemoteConfigProfileProgressCompletionPopup::class.java,
            "profileProgressCompletionPopup"
        )
}
