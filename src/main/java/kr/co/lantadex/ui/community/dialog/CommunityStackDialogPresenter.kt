/*
 * Forwards the stacked community dialog's lifecycle and button events to its view. onViewCreate
 * copies the five argument strings into the view and installs the click listeners. onStart sets
 * the dialog width, and each button handler delegates straight back to the view. The presenter
 * keeps no state of its own.
 */
package kr.co.lantadex.ui.community.dialog

import kr.co.lantadex.R

class CommunityStackDialogPresenter(
    private val view: StackDialogView
) {

    fun onViewCreate(argument: StackDialogArgument) {
        view.apply {
            setTitleText(argument.title)
            setSubtitleText(argument.subtitle)
            setUserName(argument.userName)
            setCompanyName(argument.companyName)
            setJoinButtonText(argument.joinButtonText)
            setButtonClickListener()
        }
    }

    fun onStart() {
        // The spacing_500 dimension resource id is passed, not a pixel value; the view is
        // responsible for resolving it into the horizontal margin.
        view.setDialogWidthWithHorizontalMargin(R.dimen.spacing_500)
    }

    fun onEditButtonClicked() {
        view.onEditButtonClicked()
    }

    fun onCloseButtonClicked() {
        view.closeCommunityStackView()
    }

    fun onJoinButtonClicked() {
        view.onJoinButtonClicked()
    }

    /**
     * Holds the ready-made strings that onViewCreate pushes into the view, one per text field.
     */
    interface StackDialogArgument {

        val title: String

        val subtitle: String

        val userName: String

        val companyName: String

        val joinButtonText: String
    }

    interface StackDialogView {

        fun setTitleText(title: String)

        fun setSubtitleText(subtitle: String)

        fun setUserName(userName: String)

        fun setCompanyName(companyName: String)

        fun setJoinButtonText(joinButtonText: String)

        fun setButtonClickListener()

        fun setDialogWidthWithHorizontalMargin(marginResId: Int)

        fun onEditButtonClicked()

        fun onJoinButtonClicked()

        fun closeCommunityStackView()
    }
}
