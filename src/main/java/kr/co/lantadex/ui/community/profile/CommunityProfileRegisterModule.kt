/*
 * Binds the injected activity as the register presenter's View; the cast throws ClassCastException
 * if that activity does not implement View.
 */
package kr.co.lantadex.ui.community.profile

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterPresenter

@Module
class CommunityProfileRegisterModule {

    @Provides
    fun provideView(activity: InjectionActivity): CommunityProfileRegisterPresenter.View =
        activity as CommunityProfileRegisterPresenter.View
}
