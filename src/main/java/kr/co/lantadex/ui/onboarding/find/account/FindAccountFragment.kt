/*
 * Acts as the passive view for a find-account flow driven by FindAccountPresenter, inside the
 * SignInScreen activity. onAttach injects the presenter through the host's sign-in component.
 * onViewCreated then hands control to the presenter, which calls back through the FindAccountView
 * methods to configure the code-request input. User actions go the other way: the request button,
 * the country-code button and national-code dialog picks are forwarded to the presenter. The
 * presenter's outcomes (loading, success, account-not-exist) are relayed to the host activity.
 */
package kr.co.lantadex.ui.onboarding.find.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import kotlinx.parcelize.Parcelize

import kr.co.lantadex.R
import kr.co.lantadex.binding.RequestCodeFragmentBinding
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.ui.certification.mobile.NationalCodeDialog
import kr.co.lantadex.ui.inquiry.InquirySplashActivity
import kr.co.lantadex.ui.onboarding.signin.SignInScreen
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.intent.ActivityStarter

class FindAccountFragment : Fragment(), NationalCodeDialog.NationalCodeClickListener, FindAccountPresenter.FindAccountView {

    companion object {
        fun newInstance(): FindAccountFragment = FindAccountFragment()
    }

    /**
     * Assigned by the injection in onAttach, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: FindAccountPresenter

    private var _binding: RequestCodeFragmentBinding? = null

    /**
     * Non-null only from onCreateView until onDestroyView clears the backing field; any view
     * callback outside that window throws.
     */
    private val binding: RequestCodeFragmentBinding
        get() = _binding!!

    /**
     * The hard cast means hosting this fragment in any activity other than SignInScreen fails with
     * ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as SignInScreen)
            .provideSignInComponent()
            .findAccountComponent()
            .create(this)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RequestCodeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? SignInScreen)?.let { signInScreen ->
            signInScreen.setToolbar(binding.toolbar.toolbarInternal)
        }
        // Runs after inflation and toolbar setup, so presenter callbacks that touch views find the
        // binding ready.
        presenter.onViewCreated()

        binding.inputCodeRequest.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is torn down before the binding is released, while view methods still
        // work.
        presenter.onDestroy()
        _binding = null
    }

    override fun setFindAccountTitle() {
        binding.txtTitle.text = getString(R.string.find_account_title)
    }

    override fun showFindAccountDescription() {
        binding.txtDescription.visibility = View.VISIBLE
    }

    override fun setFindAccountButton() {
        binding.inputCodeRequest.switchToFindAccountButton()
    }

    override fun setCodeRequestInputListener() {
        // Method references pass the click straight to the presenter, so the presenter's handlers
        // decide the behavior.
        binding.inputCodeRequest.setOnRequestButtonClickListener(presenter::onClickRequestButton)
        binding.inputCodeRequest.setCountryCodeClickListener(presenter::onClickCountryCodeButton)
    }

    override fun showToast(message: String?) {
        Toasts.showShort(context, message)
    }

    override fun setCountryCode(countryCode: Int, flagResId: Int?) {
        binding.inputCodeRequest.setCountryCode(countryCode, flagResId)
    }

    /**
     * Shown on the child fragment manager, with the dialog class name as its tag.
     */
    override fun showNationalCodeDialog(nationalNumber: String?) {
        NationalCodeDialog.newInstance(nationalNumber)
            .show(childFragmentManager, NationalCodeDialog::class.java.name)
    }

    @Parcelize
    data class Argument(
        val lastStep: Boolean,
        val exist: Boolean,
        val logProviderLabel: String?,
        val countryName: String?,
        val nationalNumber: String?
    ) : Parcelable

    override fun onNationalCodeClick(country: String) {
        presenter.onClickNationalCode(country)
    }

    override fun resetInputError() {
        binding.inputCodeRequest.resetErrorText()
    }

    override fun setRequestInputError(resId: Int) {
        binding.inputCodeRequest.setErrorText(resources.getString(resId))
    }

    override fun switchRequestButtonToRetry() {
        binding.inputCodeRequest.switchToRetryButton()
    }

    /**
     * The safe cast makes this and the other host-delegating callbacks silently do nothing if the
     * context is not a SignInScreen.
     */
    override fun onCodeValidationSuccess(accounts: List<Account>, phoneNumberText: String) {
        (context as? SignInScreen)?.onFindAccountCodeValidationSuccess(
            accounts,
            phoneNumberText
        )
    }

    override fun showLoading() {
        (context as? SignInScreen)?.showLoading()
    }

    override fun dismissLoading() {
        (context as? SignInScreen)?.dismissLoading()
    }

    override fun showNotExistWarning() {
        (context as? SignInScreen)?.showAccountNotExistDialog()
    }

    /**
     * Starts the inquiry screen from the current context.
     */
    override fun goToInquirySplashActivity() {
        ActivityStarter.startActivity(context, Intent(context, InquirySplashActivity::class.java))
    }
}
