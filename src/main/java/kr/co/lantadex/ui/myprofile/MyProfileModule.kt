/*
 * Supplies the profile screen's dependencies: the fragment cast to MyProfileView, and the career
 * service sharing popup config read from RemoteConfigManager under its fixed key.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerServiceSharingPopup
import kr.co.lantadex.third.RemoteConfigManager

class MyProfileModule {
    fun provideView(fragment: InjectionFragment): MyProfilePresenter.MyProfileView = fragment as MyProfilePresenter.MyProfileView
    fun provideCareerServiceSharingBottomSheetConfig(): RemoteConfigCareerServiceSharingPopup =
        RemoteConfigManager.getConfigByType(RemoteConfigCareerServiceSharingPopup::class.java, "careerServiceSharingPopup")
}
