/*
 * Supplies the guided job seeking status screen with two things: its view, cast from the injected
 * fragment, and the optional remote config contents read under the same key as the unguided
 * module.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobSeekingStatusAfterSignupContents
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.JobSeekingStatusInducementPresenter

class EditProfileJobSeekingStatusWithGuideAfterSignUpModule {

    /**
     * Throws ClassCastException if the fragment does not implement JobSeekingStatusInducementView.
     */
    fun provideView(fragment: InjectionFragment): JobSeekingStatusInducementPresenter.JobSeekingStatusInducementView {
        return fragment as JobSeekingStatusInducementPresenter.JobSeekingStatusInducementView
    }

    fun provideJobSeekingStatusAfterSignupContents(): RemoteConfigJobSeekingStatusAfterSignupContents? {
        return RemoteConfigManager.getConfigByType(RemoteConfigJobSeekingStatusAfterSignupContents::class.java, "jobSeekingStatusAfterSignupContents")
    }

}
