/*
 * Declares a component whose Factory takes a contact view and which injects the contact edit
 * activity.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

interface ContactInformationEditComponent {
    interface Factory {
        fun create(view: ContactInformationPresenter.View): ContactInformationEditComponent
    }

    fun inject(activity: MasterCardEditContactInformationActivity)
}
