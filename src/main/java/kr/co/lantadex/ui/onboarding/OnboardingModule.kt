package kr.co.lantadex.ui.onboarding

import dagger.Module
import dagger.Provides
import kr.co.lantadex.domain.interactor.auth.SignupInteractor
import kr.co.lantadex.ui.onboarding.signup.SignupPresenter

/**
 * Sign-up graph: the interactors and the post-auth navigator come from AuthInteractorModule, the
 * SignupView is the one bound by OnboardingComponent.Factory.
 */
@Module(includes = [AuthInteractorModule::class])
class OnboardingModule {

    @Provides
    fun provideSignupPresenter(
        view: SignupPresenter.SignupView,
        signup: SignupInteractor
    ): SignupPresenter = SignupPresenter(view, signup)
}
