/*
 * Drives the account deletion screen. It sets up the view, toggles the delete button from the
 * agreement checkbox, and on a click asks the server whether deletion is allowed. An allowed
 * result opens the reason screen, while a refused one shows a dialog that lists the refusal
 * reasons. Network subscriptions are added to the shared CompositeSubscription that is passed to
 * BasePresenter.
 */
package kr.co.lantadex.ui.settings.account.delete

import android.text.SpannableStringBuilder
import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.user.UnregisterVerify
import kr.co.lantadex.data.helper.user.auth.UserAuthService as UserAuthHelper
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceManager
import rx.subscriptions.CompositeSubscription

internal class UnregisterPresenter(
    subscription: CompositeSubscription,
    private val view: UnregisterView,
    private val authHelper: UserAuthHelper,
    private val resourceManager: ResourceManager,
) : BasePresenter(subscription, view) {

    //region public Methods

    fun initializeView() {
        view.initAppBar()
        view.initializeView()
    }

    fun onUnregisterClicked() {
        // offView here pairs with the onView call in handleVerifyResult, which runs after a
        // successful response; errors go to fail instead.
        view.offView()
        authHelper.unregisterVerify()
            .toNetworkObservable()
            .subscribe(::handleVerifyResult, this::fail)
            .add(subscription)
    }

    //endregion

    //region Internal Methods

    private fun handleVerifyResult(result: UnregisterVerify) {
        // Destructures allowedWithdrawal and the reason list from UnregisterVerify by component
        // order.
        val (allowedWithdrawal, denyWithdrawalReasons) = result
        view.onView()

        if (allowedWithdrawal) {
            view.showUnregisterReason()
        } else {
            view.showUnregisterDenyDialog(
                message = buildDenyMessage(denyReasons = denyWithdrawalReasons),
            )
        }
    }

    private fun buildDenyMessage(denyReasons: List<String>): String {
        return SpannableStringBuilder()
            .apply {
                // For example, reasons [A, B] give "- A\n\n- B\n\n" followed by the contact text,
                // and an empty list yields only the contact text.
                denyReasons.forEach { reason -> append("- ").append(reason).append("\n\n") }
                append(resourceManager.getString(R.string.unregister_deny_dialog_cs_contact))
            }
            .toString()
    }

    fun unregisterAgreeCheckBox(isChecked: Boolean) {
        if (isChecked) {
            view.enableUnregisterBtn()
        } else {
            view.disableUnregisterBtn()
        }
    }

    //endregion

    interface UnregisterView : BasePresenter.BaseView2 {

        fun initAppBar()

        fun initializeView()

        fun showUnregisterDenyDialog(message: String)

        fun showUnregisterReason()

        fun enableUnregisterBtn()

        fun disableUnregisterBtn()
    }
}
