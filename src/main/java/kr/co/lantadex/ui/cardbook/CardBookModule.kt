/*
 * Dagger module that casts the injected fragment to the card book view contract and supplies a
 * logger tagged "CardBook".
 */
package kr.co.lantadex.ui.cardbook

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.analytics.PayloadLogger

@Module
class CardBookModule {

    @Provides
    fun provideCardBookView(fragment: InjectionFragment): CardBookPresenter.CardBookView {
        // The fragment must implement CardBookView, or this cast throws ClassCastException.
        return fragment as CardBookPresenter.CardBookView
    }

    @Provides
    fun provideClientLogger(): PayloadLogger = PayloadLogger("CardBook")
}
