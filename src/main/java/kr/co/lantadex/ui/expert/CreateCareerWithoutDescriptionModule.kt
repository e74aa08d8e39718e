/*
 * Binds only the career input view: the injected activity cast to CareerInputView, which throws
 * ClassCastException if the activity does not implement it.
 */
package kr.co.lantadex.ui.expert

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.ui.expert.create.career.CareerInputPresenter

@Module
class CreateCareerWithoutDescriptionModule {
	
	@Provides
	fun provideView(activity: InjectionActivity): CareerInputPresenter.CareerInputView {
		return activity as CareerInputPresenter.CareerInputView
	}
}
