/*
 * Supplies the job seeking status screen with two things: its view, taken by casting the injected
 * fragment, and the optional remote config contents read under a fixed key.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobSeekingStatusAfterSignupContents
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.JobSeekingStatusPresenter

class EditProfileJobSeekingStatusAfterSignUpModule {

    /**
     * Throws ClassCastException if the fragment does not implement JobSeekingStatusView.
     */
    fun provideView(fragment: InjectionFragment): JobSeekingStatusPresenter.JobSeekingStatusView {
        return fragment as JobSeekingStatusPresenter.JobSeekingStatusView
    }

    /**
     * May return null, so consumers must handle missing contents.
     */
    fun provideJobSeekingStatusAfterSignupContents(): RemoteConfigJobSeekingStatusAfterSignupContents? {
        return RemoteConfigManager.getConfigByType(RemoteConfigJobSeekingStatusAfterSignupContents::class.java, "jobSeekingStatusAfterSignupContents")
    }

}
