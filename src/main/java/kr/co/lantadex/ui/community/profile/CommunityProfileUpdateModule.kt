/*
 * Binds the injected activity as the register profile presenter's ProfileView2, and throws
 * ClassCastException if the activity does not implement it.
 */
package kr.co.lantadex.ui.community.profile

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.profile.register.RegisterProfilePresenter

@Module
class CommunityProfileUpdateModule {

    @Provides
    fun provideView(activity: InjectionActivity): RegisterProfilePresenter.ProfileView2 =
        activity as RegisterProfilePresenter.ProfileView2
}
