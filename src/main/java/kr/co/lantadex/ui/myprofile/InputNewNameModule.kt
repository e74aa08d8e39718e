/*
 * Supplies the name-input screen's view by casting the injecting activity to InputNewNameView,
 * which throws if the activity does not implement it.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.myprofile.name.InputNewNamePresenter

class InputNewNameModule {
    fun provideView(activity: InjectionActivity): InputNewNamePresenter.InputNewNameView = activity as InputNewNamePresenter.InputNewNameView
}
