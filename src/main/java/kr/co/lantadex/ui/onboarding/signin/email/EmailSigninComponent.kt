/*
 * Dagger subcomponent for email sign-in. Its factory binds the given view so the presenter can be
 * built, and then injects the fragment with EmailSigninModule bindings.
 */
package kr.co.lantadex.ui.onboarding.signin.email

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [EmailSigninModule::class])
interface EmailSigninComponent {

  fun inject(emailSigninFragment: EmailSigninFragment)

  @Subcomponent.Factory
  interface Factory {

    fun create(@BindsInstance view: EmailSigninPresenter.EmailSigninView): EmailSigninComponent
  }
}
