/*
 * Drives the screen that edits a card's company, department and position. onCreate keeps the
 * incoming argument and copies its three values into mutable fields, then fills the view. The
 * update callbacks and the company search result overwrite those fields and reset each field's
 * error state. A menu click sends both the unchanged and the edited values to CompanyCardUpdater
 * and shows progress while the request runs. Success closes the screen, and an error goes to the
 * matching field or to a toast. The pending request is cancelled in onDestroy.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.retrofit.ErrorHandler
import rx.subscriptions.CompositeSubscription

class CardInformationPresenter(
    private val view: View,
    private val updateCard: CompanyCardUpdater
) {
    interface View {
        fun initToolbar(
            navigationIconId: Int,
            titleId: Int,
            actionTitleId: Int,
            actionTitleColor: Int)

        fun initListeners()
        fun showCancelConfirmDialog(titleId: Int, firmId: Int, cancelId: Int)
        fun setCompany(company: String)
        fun setCompanyStateInactive()
        fun setDepartment(department: String)
        fun setDepartmentStateInactive()
        fun setPosition(position: String)
        fun setPositionStateInactive()
        fun setCompanyError(message: String)
        fun setDepartmentError(message: String)
        fun setPositionError(message: String)
        fun goToSearchCompanyActivity(company: String?)
        fun invokeSuperFinish()
        fun setProgressBarVisible(visible: Boolean)
        fun showToast(message: Int)
        fun showToast(message: String)
    }

    interface CardEditArgument {
        val stackId: Long
        val cardId: Long
        val company: String?
        val department: String?
        val position: String?
    }

    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException, so
     * onCreate must run before any submit.
     */
    private lateinit var originalArgument: CardEditArgument

    private val subscriptions = CompositeSubscription()

    /**
     * These hold the edited values. They start as the argument's values, and a null value is shown
     * as an empty field but sent as null.
     */
    private var company: String? = null
    private var department: String? = null
    private var position: String? = null

    fun onCreate(argument: CardEditArgument) {
        originalArgument = argument

        company = argument.company
        department = argument.department
        position = argument.position

        view.initToolbar(R.drawable.icon_arrow_left_m, R.string.master_card_edit_card_title, R.string.word_save, R.color.secondary100)
        view.initListeners()

        view.setCompany(argument.company ?: "")
        view.setDepartment(argument.department ?: "")
        view.setPosition(argument.position ?: "")
    }

    /**
     * The back button and the navigation icon open the same dialog, and the screen closes only
     * through the dialog's positive button.
     */
    fun onBackPressed() {
        view.showCancelConfirmDialog(R.string.alert_edit_abort_description, R.string.word_finish, R.string.word_cancel)
    }

    fun onDestroy() {
        // Clearing unsubscribes any pending update, so its success or error handlers no longer
        // reach the destroyed view.
        subscriptions.clear()
    }

    fun onClickNavigationIcon() {
        view.showCancelConfirmDialog(R.string.alert_edit_abort_description, R.string.word_finish, R.string.word_cancel)
    }

    fun onClickMenu() {
        submit()
    }

    fun onClickCompany() {
        view.goToSearchCompanyActivity(company)
    }

    fun updateDepartment(department: String?) {
        this.department = department
        view.setDepartmentStateInactive()
    }

    fun updatePosition(position: String?) {
        this.position = position
        view.setPositionStateInactive()
    }

    /**
     * A null result sets company to null and shows an empty company field.
     */
    fun onSearchCompanyResult(company: Company?) {
        this.company = company?.name
        view.setCompany(company?.name ?: "")
        view.setCompanyStateInactive()
    }

    /**
     * The positive button closes the screen without saving.
     */
    fun onClickPositiveFromCancelConfirmDialog() {
        view.invokeSuperFinish()
    }

    private fun submit() {
        view.setProgressBarVisible(true)

        val original = createOriginalRequest()
        val updated = createUpdatedRequest()

        // The updater gets the values as first loaded together with the edited ones. Both share
        // the argument's stackId and cardId. The subscription is added to subscriptions so
        // onDestroy can cancel it.
        updateCard.update(original, updated)
            .subscribe({
                handleUpdateSuccess()
            }, {
                handleUpdateError(it)
            }).add(subscriptions)
    }

    /**
     * The progress bar is hidden before the success toast, and then the screen closes.
     */
    private fun handleUpdateSuccess() {
        view.setProgressBarVisible(false)

        view.showToast(R.string.master_card_update_complete)
        view.invokeSuperFinish()
    }

    /**
     * The progress bar is hidden before the error is shown, so the user can correct a field and
     * save again.
     */
    private fun handleUpdateError(error: Throwable) {
        error.printStackTrace()

        view.setProgressBarVisible(false)

        showUpdateError(error)
    }

    private fun showUpdateError(error: Throwable) {
        // Each Invalid* exception marks its own field, and a null message becomes an empty string.
        // Any other error shows ErrorHandler's message as a toast, or nothing if that message is
        // null.
        when (error) {
            is InvalidCompanyException -> view.setCompanyError(error.message ?: "")
            is InvalidDepartmentException -> view.setDepartmentError(error.message ?: "")
            is InvalidPositionException -> view.setPositionError(error.message ?: "")

            else -> ErrorHandler.getMessage(error)?.let(view::showToast)
        }
    }

    /**
     * This is built from the argument as received, so later edits never change it.
     */
    private fun createOriginalRequest(): CompanyCardUpdater.Input {
        return CompanyCardUpdater.Input(
            originalArgument.stackId,
            originalArgument.cardId,
            originalArgument.company,
            originalArgument.department,
            originalArgument.position
        )
    }

    /**
     * Only the three edited fields differ from the original request. The ids still come from the
     * argument.
     */
    private fun createUpdatedRequest(): CompanyCardUpdater.Input {
        return CompanyCardUpdater.Input(
            originalArgument.stackId,
            originalArgument.cardId,
            company,
            department,
            position
        )
    }
}
