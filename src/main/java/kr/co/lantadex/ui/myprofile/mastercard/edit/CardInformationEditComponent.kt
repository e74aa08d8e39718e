/*
 * Declares a component whose Factory takes a card-information view and which injects the card edit
 * activity.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

interface CardInformationEditComponent {
    interface Factory {
        fun create(view: CardInformationPresenter.View): CardInformationEditComponent
    }

    fun inject(activity: MasterCardEditCardInformationActivity)
}
