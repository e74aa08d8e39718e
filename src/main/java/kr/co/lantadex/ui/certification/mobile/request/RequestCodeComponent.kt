/*
 * Declares a Dagger subcomponent that injects the request-code fragment, created through its
 * factory with the presenter's view and logger argument bound as instances.
 */
package kr.co.lantadex.ui.certification.mobile.request

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [RequestModule::class])
interface RequestCodeComponent {
    fun inject(fragment: SignUpRequestCodeFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance view: PhoneAuthRequestPresenter.PhoneAuthView,
            @BindsInstance argument: RequestModule.LoggerArgument
        ): RequestCodeComponent
    }
}
