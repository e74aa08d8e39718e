/*
 * Dagger subcomponent whose factory binds the given terms view instance, so the dialog's injected
 * members can receive it.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface SignUpTermsComponent {
  fun inject(dialog: SignUpTermsDialog)

  @Subcomponent.Factory
  interface SignUpTermsComponentFactory {
    fun create(@BindsInstance view: SignUpTermsPresenter.SignUpTermsView): SignUpTermsComponent
  }
}
