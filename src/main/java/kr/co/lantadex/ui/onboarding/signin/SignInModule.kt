/*
 * Dagger module that builds the sign-in interactor from the account repository and scheduler
 * provider, and builds the post-auth navigator from the handshake helper and the home-availability
 * use case.
 */
package kr.co.lantadex.ui.onboarding.signin

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.helper.HandshakeHelper
import kr.co.lantadex.data.helper.user.auth.PostAuthNavigator
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.domain.interactor.auth.SigninInteractor
import kr.co.lantadex.domain.interactor.auth.SigninInteractorImpl
import kr.co.lantadex.domain.usecase.home.IsHomeAvailableUseCase
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class SignInModule {

    /**
     * This provider has no scope, so Dagger calls it again and creates a new SigninInteractorImpl
     * for each injection point.
     */
    @Provides
    fun provideSignInInteractor(
        repository: AccountRepository,
        schedulerProvider: SchedulerProvider
    ): SigninInteractor =
        SigninInteractorImpl(repository, schedulerProvider)


    @Provides
    fun provideLoginNavigator(
        statusHelper: HandshakeHelper,
        checkHomeUsableUseCase: IsHomeAvailableUseCase
    ): PostAuthNavigator {
        return PostAuthNavigator(statusHelper, checkHomeUsableUseCase)
    }
}
