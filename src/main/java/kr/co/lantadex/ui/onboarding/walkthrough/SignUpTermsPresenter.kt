/*
 * Drives the sign-up terms agreement screen: the view reports clicks and check changes, and the
 * presenter works out the check-all box and next-button state from a SignUpTermsCheckStatus
 * snapshot and writes them back through SignUpTermsView. It keeps no check state of its own, so
 * each handler works only from its arguments. onViewCreated registers the view's listeners and
 * logs entry. The next click logs the marketing choice and referral fields before handing the
 * status to the view.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.preferences.MigrationPrefs

class SignUpTermsPresenter(
    private val view: SignUpTermsView,
    private val logger: Logger
) {
    fun onViewCreated() {
        view.setListener()
        logger.log("entry")
    }

    /**
     * checkAll is the check-all state before the tap, and all six boxes get its inverse; for
     * example, passing false checks every box.
     */
    fun onClickCheckAllButton(checkAll: Boolean) {
        val checked = !checkAll

        view.setCheckAllCheckBox(checked)
        view.setLegalRepresentativeCheckBox(checked)
        view.setTermsCheckBox(checked)
        view.setPrivacyCheckBox(checked)
        view.setPrivacyDurationCheckBox(checked)
        view.setMarketingCheckBox(checked)
    }

    /**
     * Check-all becomes true only when all five items are checked; the next button is left as it
     * is.
     */
    fun onCheckChanged(signUpTermsCheckStatus: SignUpTermsCheckStatus) {
        with(signUpTermsCheckStatus) {
            view.setCheckAllCheckBox(
                checkLegalRepresentative &&
                        checkTerms &&
                        checkPrivacy &&
                        checkPrivacyDuration &&
                        checkMarketing
            )
        }
    }

    /**
     * Next is enabled by the three required items alone, while check-all also needs both optional
     * ones; for example, required all true and marketing false enables next but clears check-all.
     */
    fun onRequiredCheckChanged(signUpTermsCheckStatus: SignUpTermsCheckStatus) {
        with(signUpTermsCheckStatus) {
            val required = checkLegalRepresentative && checkTerms && checkPrivacy
            view.setNextButtonEnabled(required)

            val checkAll = required && checkPrivacyDuration && checkMarketing
            view.setCheckAllCheckBox(checkAll)
        }
    }

    fun onClickNextButton(signUpTermsCheckStatus: SignUpTermsCheckStatus) {
        // May be null, and then the safe calls pass null channel and creative values to
        // addOrReturn.
        val referringParams = MigrationPrefs.BRANCH_LINK_REFERRING_PARAMS()

        logger.log(
            action = "next",
            payload = LogPayloadBuilder()
                .add("marketingAgree", if (signUpTermsCheckStatus.checkMarketing) "agree" else "disagree")
                .addOrReturn("channel", referringParams?.channel)
                .addOrReturn("creative", referringParams?.creative)
                .build()
        )

        // Runs after logging, so the next event is recorded before the view acts on the status.
        view.callNextClickListener(signUpTermsCheckStatus)
    }

    /**
     * Label taps go straight to the view; the presenter changes no check state here.
     */
    fun onClickTxtLegalRepresentative() {
        view.clickLegalRepresentative()
    }

    fun onClickTxtTerms() {
        view.clickTermsCheckBox()
    }

    fun onClickTxtPrivacy() {
        view.clickPrivacyCheckBox()
    }

    fun onClickTxtPrivacyDuration() {
        view.clickPrivacyDurationCheckBox()
    }

    fun onClickTxtMarketing() {
        view.clickMarketingCheckBox()
    }

    fun onClickLegalRepresentativeIcon() {
        view.showLegalRepresentativeGuideDialog()
    }

    /**
     * Each terms icon passes a fixed path to openUrlPage, while the legal-representative icon
     * shows a dialog instead.
     */
    fun onClickPrivacyIcon() {
        val privacyPath = "/terms/privacy_collect"
        view.openUrlPage(privacyPath)
    }

    fun onClickPrivacyDurationIcon() {
        val privacyDurationPath = "/terms/privacy_date"
        view.openUrlPage(privacyDurationPath)
    }

    fun onClickTermsIcon() {
        val termsPath = "/terms/service"
        view.openUrlPage(termsPath)
    }

    /**
     * A snapshot of the five boxes, built by the view for each call.
     */
    data class SignUpTermsCheckStatus(
        val checkLegalRepresentative: Boolean,
        val checkTerms: Boolean,
        val checkPrivacy: Boolean,
        val checkPrivacyDuration: Boolean,
        val checkMarketing: Boolean
    )

    interface SignUpTermsView {
        fun setListener()

        fun setCheckAllCheckBox(isChecked: Boolean)

        fun setLegalRepresentativeCheckBox(isChecked: Boolean)

        fun setTermsCheckBox(isChecked: Boolean)

        fun setPrivacyCheckBox(isChecked: Boolean)

        fun setPrivacyDurationCheckBox(isChecked: Boolean)

        fun setMarketingCheckBox(isChecked: Boolean)

        fun setNextButtonEnabled(enabled: Boolean)

        fun callNextClickListener(signUpTermsCheckStatus: SignUpTermsCheckStatus)

        fun clickLegalRepresentative()

        fun clickTermsCheckBox()

        fun clickPrivacyCheckBox()

        fun clickPrivacyDurationCheckBox()

        fun clickMarketingCheckBox()

        fun showLegalRepresentativeGuideDialog()

        fun openUrlPage(path: String)
    }
}
