package kr.co.lantadex.ui.onboarding.find.account

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.domain.interactor.auth.CountryCodeProvider
import kr.co.lantadex.domain.interactor.auth.PhoneCodeRequestInteractor

/**
 * Presenters of the find-account pages, each built around the view its component binds.
 */
@Module
class PresenterModule {

    /**
     * The interactors and the "loginFindAccount" logger come from FindAccountModule.
     */
    @Provides
    fun provideFindAccountPresenter(
        view: FindAccountPresenter.FindAccountView,
        requestPhoneAuthCode: PhoneCodeRequestInteractor,
        getUserCountryCode: CountryCodeProvider,
        logger: Logger
    ): FindAccountPresenter = FindAccountPresenter(view, requestPhoneAuthCode, getUserCountryCode, logger)

    /**
     * The result page's graph holds no Logger of its own, so the list logs under AccountModule's
     * "loginAccountList" name.
     */
    @Provides
    fun provideAccountListPresenter(view: AccountListPresenter.AccountListView): AccountListPresenter =
        AccountListPresenter(view, AccountModule().provideLogger())
}
