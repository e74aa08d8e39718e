/*
 * Dagger module that builds the sign-up and sign-in interactors from the shared AccountRepository
 * and SchedulerProvider. It also builds the navigator used after authentication from
 * HandshakeHelper and IsHomeAvailableUseCase. None of the methods has a scope annotation, so
 * Dagger calls a method again each time its type is injected.
 */
package kr.co.lantadex.ui.onboarding

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.helper.HandshakeHelper
import kr.co.lantadex.data.helper.user.auth.PostAuthNavigator
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.domain.interactor.auth.SigninInteractor
import kr.co.lantadex.domain.interactor.auth.SigninInteractorImpl
import kr.co.lantadex.domain.interactor.auth.SignupInteractor
import kr.co.lantadex.domain.interactor.auth.SignupInteractorImpl
import kr.co.lantadex.domain.usecase.home.IsHomeAvailableUseCase
import kr.co.lantadex.util.scheduler.SchedulerProvider

/**
 * 인증 인터랙터 제공 모듈
 */
@Module
class AuthInteractorModule {

    @Provides
    fun provideSignUpInteractor(
        repository: AccountRepository,
        schedulerProvider: SchedulerProvider
    ): SignupInteractor {
        return SignupInteractorImpl(repository, schedulerProvider)
    }

    @Provides
    fun provideSignInInteractor(
        repository: AccountRepository,
        schedulerProvider: SchedulerProvider
    ): SigninInteractor {
        return SigninInteractorImpl(repository, schedulerProvider)
    }

    /**
     * Returns the concrete PostAuthNavigator class, so consumers depend on it directly rather than
     * on an interface.
     */
    @Provides
    fun provideLoginNavigator(
        statusHelper: HandshakeHelper,
        checkHomeUsableUseCase: IsHomeAvailableUseCase,
    ): PostAuthNavigator {
        return PostAuthNavigator(statusHelper, checkHomeUsableUseCase)
    }
}
