/*
 * Shows a screen for entering a six-character verification code and a new password twice, acting
 * as the passive view of ResetPasswordInputPresenter. The presenter is injected in onAttach
 * through a component taken from the host activity, which must implement FindPasswordView.
 * onViewCreated reads the Argument stored by newInstance and passes it to the presenter. Input
 * listeners are installed only when setListener is called, and they capture the email, channel and
 * expiry given to it. Text, focus and click events go to the presenter, which answers through the
 * setters below; loading, toasts and finishing are handed to the activity.
 */
package kr.co.lantadex.ui.onboarding.find.password

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranotra.designsystem.component.inputField.ExtraInputState
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.FragmentResetPasswordConfirmBinding
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordInputPresenter.ResetPasswordArgs
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordInputPresenter.ResetPasswordInputView
import kr.co.lantadex.util.AppDialog

class ResetPasswordConfirmFragment :
    Fragment(),
    ResetPasswordInputView {

    // Only set between onCreateView and onDestroyView.
    private var _binding: FragmentResetPasswordConfirmBinding? = null
    /**
     * The `!!` throws NullPointerException if the binding is used before onCreateView or after
     * onDestroyView, so view callbacks must not run outside that window.
     */
    private val binding: FragmentResetPasswordConfirmBinding
        get() = _binding!!

    @Inject
    lateinit var presenter: ResetPasswordInputPresenter

    /**
     * Injection happens on attach, so the presenter is ready before onViewCreated uses it. The
     * hard cast throws ClassCastException if the host activity does not implement
     * FindPasswordView, unlike the safe casts used elsewhere in this class.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as FindPasswordView)
            .provideRenewalResetPasswordComponent()
            .resetPasswordConfirmComponent()
            .create(view = this)
            .inject(fragment = this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResetPasswordConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? FindPasswordView)
            ?.setToolbar(toolbar = binding.toolbar.toolbarInternal)
        // If the fragment was not created through newInstance, this is null and the presenter is
        // never given the arguments.
        val arg = arguments?.getParcelable<Argument>(KEY)

        arg?.let {
            presenter.onViewCreated(argument = it)
        }
        binding.inputCodeValidation.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is told first, while the binding is still set, and only then is the
        // binding cleared.
        presenter.onDestroy()
        _binding = null
    }

    /**
     * Every listener closes over these three values, so later events reuse the email, channel and
     * expiry from this call.
     */
    override fun setListener(email: String, channel: String, expiredIn: Int) {
        binding.apply {
            inputCodeValidation.apply {
                // Limits the code field to six characters; when the field reports its input as
                // complete, focus moves on to the password field.
                maxLength = 6
                setOnInputAutoCompleteListener {
                    binding.inputPassword.requestFocus()
                }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        presenter.onValidationCodeTextChanged(editable)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                })
                setRequestRepeatVisibility(true)
                // A repeat request sends the expiry from setListener, not time left on the running
                // timer.
                setOnRequestRepeatListener {
                    presenter.onRequestRepeat(email, channel, expiredIn)
                }
            }

            inputPassword.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        presenter.onPasswordTextChanged(email = email, editable = editable)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                })
                // Focus events are forwarded both on gaining and on losing focus, so the presenter
                // can validate when the user leaves the field.
                setOnInputFocusChangeListener { _, hasFocus ->
                    presenter.onPasswordFocusChanged(focused = hasFocus, email = email)
                }
            }

            inputPasswordConfirm.apply {
                setOnInputFocusChangeListener { _, hasFocus ->
                    presenter.onPasswordConfirmFocusChanged(focused = hasFocus, email = email)
                }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        presenter.onPasswordConfirmTextChanged(editable = editable, email = email)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                })
                // Moving focus to the title takes it off the confirm field, so that field's focus
                // listener fires with hasFocus false.
                setOnEditorActionDone {
                    binding.txtTitle.requestFocus()
                }
            }

            btnConfirm.setOnClickListener {
                // Focus moves off whichever input holds it before the confirm request is sent, so
                // any focus-lost handling happens first.
                binding.txtTitle.requestFocus()
                presenter.onClickConfirmButton(email = email, channel = channel)
            }
        }
    }

    override fun startCodeExpiredTimer(expiredIn: Int) {
        // The Int expiry is widened to Long for the component's timer; its unit is whatever the
        // presenter passes.
        binding.inputCodeValidation.startTimer(expiredIn.toLong())
    }

    override fun setValidationInputError(message: String?) {
        binding.inputCodeValidation.setErrorText(message)
    }

    override fun setConfirmButtonEnable(isEnable: Boolean) {
        binding.btnConfirm.isEnabled = isEnable
    }

    /**
     * Resolves the string resource here, then shows it the same way as the String overload below.
     */
    override fun setPasswordConfirmError(resId: Int) {
        binding.inputPasswordConfirm.setErrorMessage(getString(resId))
    }

    override fun setPasswordConfirmError(error: String?) {
        binding.inputPasswordConfirm.setErrorMessage(error)
    }

    override fun setPasswordConfirmValid() {
        binding.inputPasswordConfirm.extraInputState = ExtraInputState.VALID
    }

    override fun setInputPasswordValid() {
        binding.inputPassword.extraInputState = ExtraInputState.VALID
    }

    override fun setInputPasswordError(message: String?) {
        binding.inputPassword.setErrorMessage(message)
    }

    override fun showToast(message: String?) {
        AppDialog.Toasts.showShort(requireContext(), message)
    }

    override fun showToast(resId: Int) {
        showToast(message = getString(resId))
    }

    override fun dismissLoading() {
        (activity as? FindPasswordView)?.dismissLoading()
    }

    override fun showLoading() {
        (activity as? FindPasswordView)?.showLoading()
    }

    /**
     * Reads the arguments again; if they are missing, the activity receives a null email.
     */
    override fun finishWithEmail() {
        (activity as? FindPasswordView)
            ?.finishWithEmail(
                arguments?.getParcelable<Argument>(KEY)?.email
            )
    }

    companion object {
        /**
         * Bundle key shared by newInstance, onViewCreated and finishWithEmail; all three must use
         * it to find the same Argument.
         */
        private const val KEY = "argument_key"

        fun newInstance(
            email: String,
            channel: String,
            expiredIn: Int,
        ) = ResetPasswordConfirmFragment().apply {
            val args = Bundle().apply {
                putParcelable(
                    KEY,
                    Argument(
                        email = email,
                        channel = channel,
                        expiredIn = expiredIn
                    )
                )
            }
            arguments = args
        }
    }

    /**
     * Parcelize generates the Parcelable code, and implementing ResetPasswordArgs is what lets
     * onViewCreated hand this object directly to the presenter.
     */
    @Parcelize
    data class Argument(
        override val email: String,
        override val channel: String,
        override val expiredIn: Int
    ) : Parcelable, ResetPasswordArgs
}
