/*
 * Supplies the birthday edit screen's dependencies: the injecting activity cast to the presenter's
 * view, and a profile-editing use case built on the given ProfileHelper.
 */
package kr.co.lantadex.ui.myprofile

import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.helper.profile.ProfileHelper
import kr.co.lantadex.domain.usecase.profile.EditProfile
import kr.co.lantadex.domain.usecase.profile.EditProfileImpl
import kr.co.lantadex.ui.cards.stack.detail.birthday.BirthdayEditPresenter

class BirthdayEditModule {
    /**
     * The activity must implement BirthdayEditView, or this cast throws ClassCastException.
     */
    fun provideView(activity: InjectionActivity): BirthdayEditPresenter.BirthdayEditView = activity as BirthdayEditPresenter.BirthdayEditView
    fun provideEditProfileUseCase(profileHelper: ProfileHelper): EditProfile =
        EditProfileImpl(profileHelper)
}
