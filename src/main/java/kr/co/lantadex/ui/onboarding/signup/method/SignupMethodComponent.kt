/*
 * Its Factory binds the view, a page name and the isExist flag into a component, and the fragment
 * calls inject on that component from onAttach.
 */
package kr.co.lantadex.ui.onboarding.signup.method

interface SignupMethodComponent {

    fun inject(fragment: SignupMethodSelectFragment)

    interface Factory {
        fun create(view: SignupMethodPresenter.SignupMethodView, pageName: String, isExist: Boolean)
                : SignupMethodComponent
    }
}
