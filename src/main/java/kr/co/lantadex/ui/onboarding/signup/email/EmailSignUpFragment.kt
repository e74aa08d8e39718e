/*
 * Android fragment for the email and password signup screen, acting as the passive view for
 * EmailSignupPresenter: text, focus, editor and click events are forwarded to the presenter, and
 * the presenter calls the View methods here to set errors, the button state, the domain popup and
 * loading. In onAttach it gets its subcomponent from the hosting SignupHost activity, injects the
 * presenter and builds the domain popup, and onViewCreated then calls presenter.onViewCreated. The
 * view binding exists only between onCreateView and onDestroyView, and every View method goes
 * through getBinding, so they may only run inside that window. Completing the signup is handed to
 * the host activity through signupViaEmail.
 */
package kr.co.lantadex.ui.onboarding.signup.email

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import com.dranotra.designsystem.component.inputField.ExtraInputState
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.DomainSupportPopupBinding
import kr.co.lantadex.binding.FragmentEmailSignupBinding
import kr.co.lantadex.ui.onboarding.signup.SignupHost
import kr.co.lantadex.util.decoration.Toasts

class EmailSignUpFragment : Fragment(), EmailSignupPresenter.EmailSignupView {
    /**
     * Non-null only between onCreateView and onDestroyView, and set back to null so the destroyed
     * view hierarchy is not held.
     */
    private var binding: FragmentEmailSignupBinding? = null
    /**
     * Throws NullPointerException when used outside that window, for example from a callback that
     * arrives after onDestroyView.
     */
    private val getBinding: FragmentEmailSignupBinding
        get() = binding!!

    /**
     * Field-injected in onAttach, so it is set before onCreateView and onViewCreated run.
     */
    @Inject lateinit var presenter: EmailSignupPresenter

    /**
     * Built once per attach and released in onDetach; shown as a drop-down anchored to the email
     * field.
     */
    private var popupWindow: PopupWindow? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Hard cast: an activity that does not implement SignupHost makes this throw
        // ClassCastException.
        val component = (requireActivity() as SignupHost).provideSignUpComponent().emailSignUpComponent()
        // The flag is read from the arguments written by newInstance; a missing bundle or key
        // gives false.
        component
                .create(this, arguments?.getBoolean("exist_key", false) ?: false)
                .inject(this)

        // Inflated without a parent because it becomes the popup's content view, not part of the
        // fragment layout.
        val popupBinding = DomainSupportPopupBinding.inflate(layoutInflater)

        popupWindow = PopupWindow(context).also {
            it.contentView = popupBinding.root
            it.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_popup))
            // Together with the background drawable, this lets a tap outside the popup dismiss it.
            it.isOutsideTouchable = true
        }

        // Each domain button only forwards its click to the presenter; no text is changed here.
        with(popupBinding) {
            btnDomainNaver.setOnClickListener { presenter.onClickPopupGuideNaver() }
            btnDomainGmail.setOnClickListener { presenter.onClickPopupGuideGmail() }
            btnDomainHanmail.setOnClickListener { presenter.onClickPopupGuideHanmail() }
            btnDomainKakao.setOnClickListener { presenter.onClickPopupGuideKakao() }
            btnDomainDaum.setOnClickListener { presenter.onClickPopupGuideDaum() }
            btnDomainNate.setOnClickListener { presenter.onClickPopupGuideNate() }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Only drops the reference, because onDestroyView has already dismissed the popup by the
        // time onDetach runs.
        popupWindow = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEmailSignupBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? SignupHost)?.setToolbar(getBinding.toolbar.toolbarInternal)

        // Called once the binding exists, so presenter calls back into this view can safely use
        // getBinding.
        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup is dismissed before the binding is cleared because it is anchored to the email
        // field in that view.
        popupWindow?.dismiss()
        presenter.onDestroy()
        binding = null
    }

    /**
     * Deferred to the first layout pass because the field's width is 0 until it has been measured,
     * and the listener removes itself so it runs only once. Example: a 1000px field gives an 800px
     * popup.
     */
    override fun setViewsOnGlobalListener() {
        getBinding.inputEmail.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        //setting popup width
                        popupWindow?.width = (getBinding.inputEmail.width * 0.8).toInt()
                        getBinding.inputEmail.requestFocus()

                        getBinding.inputEmail.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
        )
    }

    override fun setListener() {
        getBinding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) = presenter.onEmailTextChanged(editable)

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Focus changes on the email field are forwarded so the presenter can react when the user
        // leaves or enters it.
        getBinding.inputEmail.setOnInputFocusChangeListener { _, hasFocus ->
            presenter.onEmailInputFocusChanged(hasFocus)
        }

        getBinding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) = presenter.onPasswordTextChanged(editable)

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Fires on the keyboard's done action in the password field, separately from the sign-up
        // button click.
        getBinding.inputPassword.setOnEditorActionDone {
            presenter.onPasswordEditorActionDone()
        }

        getBinding.btnSignUp.setOnClickListener { presenter.onSignupButtonClick() }
    }

    override fun removeFocusFromInputField() {
        getBinding.txtTitle.requestFocus()
    }

    override fun setSignupButtonEnable(enable: Boolean) {
        getBinding.btnSignUp.isEnabled = enable
    }

    override fun setInputEmailError(message: String?) {
        getBinding.inputEmail.setErrorMessage(message)
    }

    override fun setInputEmailValid() {
        getBinding.inputEmail.extraInputState = ExtraInputState.VALID
    }

    override fun setInputPasswordValid() {
        getBinding.inputPassword.extraInputState = ExtraInputState.VALID
    }

    override fun setInputPasswordError(message: String?) {
        getBinding.inputPassword.setErrorMessage(message)
    }

    /**
     * Does nothing if the activity is not a SignupHost.
     */
    override fun signupViaEmail(email: String, password: String) {
        (activity as? SignupHost)?.signupViaEmail(
                email = email,
                password = password,
                agreePush = arguments?.getBoolean("exist_key", false) ?: false
        )
    }

    override fun showToast(message: String?) {
        Toasts.showShort(requireContext(), message)
    }

    /**
     * Shown below inputEmail and aligned to its end edge, moved right by spacing_6 and raised by
     * spacing_24 so it overlaps the field's bottom. If popupWindow is null after onDetach, nothing
     * is shown.
     */
    override fun setDomainSupportPopupVisibility(visible: Boolean) {
        if (visible) {
            popupWindow?.let {
                PopupWindowCompat.showAsDropDown(
                        it,
                        getBinding.inputEmail,
                        resources.getDimensionPixelSize(R.dimen.spacing_6),
                        -resources.getDimensionPixelSize(R.dimen.spacing_24),
                        Gravity.END
                )
            }
        } else {
            popupWindow?.dismiss()
        }
    }

    /**
     * Replaces every '@' in the current text with the resource string, so "user@" becomes "user"
     * followed by that string. Text with no '@' keeps its content.
     */
    override fun setEmailDomain(domainResId: Int) = with(getBinding.inputEmail) {
        this.text = text.toString().replace("@", getString(domainResId))
    }

    override fun showLoading() {
        (activity as? SignupHost)?.showLoading()
    }

    override fun dismissLoading() {
        (activity as? SignupHost)?.dismissLoading()
    }

    companion object {
        /**
         * The flag stored under "exist_key" is read back in onAttach and in signupViaEmail.
         */
        fun newInstance(exist: Boolean) = EmailSignUpFragment().apply {
            arguments = Bundle().apply {
                putBoolean("exist_key", exist)
            }
        }
    }
}
