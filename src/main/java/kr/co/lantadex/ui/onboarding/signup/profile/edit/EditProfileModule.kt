/*
 * Dagger bindings for the post-signup profile graph: the presenter's view interface, the profile
 * update use case and the remote-config contents for the job-seeking step. Each binding is
 * unscoped, so Dagger runs the method again for every request.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobSeekingStatusAfterSignupContents
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.third.RemoteConfigManager

@Module
class EditProfileModule {
    /**
     * The cast works only when the injected activity implements the view interface, as
     * EditProfileAfterSignUpActivity does; otherwise it throws ClassCastException.
     */
    @Provides
    fun provideView(activity: InjectionActivity):
            EditProfileJobSeekingStatusAfterSignUpPresenter.EditProfileJobSeekingStatusAfterSignUpView =
            activity as EditProfileJobSeekingStatusAfterSignUpPresenter.EditProfileJobSeekingStatusAfterSignUpView

    /**
     * Each request builds a new ExpertProfileUpdater around the given ExpertProfileService.
     */
    @Provides
    fun provideUpdateProfileUseCase(expertInteractor: ExpertProfileService):
            UpdateProfileAfterSignUpUseCase = ExpertProfileUpdater(expertInteractor)

    /**
     * Reads the config by class and key string at provision time, so the key must match the remote
     * config entry.
     */
    @Provides
    fun provideJobSeekingStatusAfterSignupContentsConfig(): RemoteConfigJobSeekingStatusAfterSignupContents {
        return RemoteConfigManager.getConfigByType(RemoteConfigJobSeekingStatusAfterSignupContents::class.java,
                "jobSeekingStatusAfterSignupContents")
    }
}
