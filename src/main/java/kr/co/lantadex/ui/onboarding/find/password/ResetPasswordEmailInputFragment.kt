/*
 * Email-entry step of password reset: a passive view that forwards text, focus and button events
 * to ResetPasswordEmailPresenter and applies the states it sends back. Injection happens in
 * onAttach through the hosting FindPasswordView, so the activity must implement that interface,
 * and the presenter exists before any view callback runs. Listener wiring lives in
 * setViewsOnGlobalListener and setListener, which are exposed to the presenter through the view
 * interface rather than called here. A domain-suggestion PopupWindow is built at attach time,
 * sized after the first layout, and shown or dismissed on the presenter's request. Loading,
 * success and toolbar handling are delegated to the activity.
 */
package kr.co.lantadex.ui.onboarding.find.password

import android.content.Context
import android.content.DialogInterface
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
import kr.co.lantadex.binding.FragmentResetPasswordEmailInputBinding
import kr.co.lantadex.data.entity.user.User
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordEmailPresenter.ResetPasswordEmailView
import kr.co.lantadex.util.decoration.DialogFactory
import kr.co.lantadex.util.decoration.Toasts

class ResetPasswordEmailInputFragment : Fragment(), ResetPasswordEmailView {

    companion object {

        fun newInstance() = ResetPasswordEmailInputFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException through the !! operator.
     */
    private var _binding: FragmentResetPasswordEmailInputBinding? = null
    private val binding: FragmentResetPasswordEmailInputBinding
        get() = _binding!!

    @Inject
    lateinit var presenter: ResetPasswordEmailPresenter

    /**
     * Lives from onAttach to onDetach, so it outlasts each view instance; every use goes through
     * ?. and does nothing after detach.
     */
    private var popupWindow: PopupWindow? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity() as FindPasswordView)
            .provideRenewalResetPasswordComponent()
            .resetPasswordEmailInputComponent()
            .create(this)
            .inject(this)

        // Inflated from the fragment's layoutInflater, apart from the view binding, so the popup
        // and its button handlers exist before onCreateView.
        val popupBinding = DomainSupportPopupBinding.inflate(layoutInflater)

        popupWindow = PopupWindow(context).apply {
            this.contentView = popupBinding.root
            this.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_popup
                )
            )
            // Together with the background drawable, lets a touch outside the popup dismiss it,
            // besides the presenter-driven dismiss.
            this.isOutsideTouchable = true
        }

        // Each domain button calls its own presenter handler; none of them edits the input
        // directly.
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
        // Only drops the reference; the popup was already dismissed in onDestroyView.
        popupWindow = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResetPasswordEmailInputBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? FindPasswordView)?.setToolbar(binding.toolbar.toolbarInternal)
        // Runs after the toolbar is set, when both the injected presenter and the binding are
        // available.
        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dismissed before the binding is cleared so the popup does not stay on screen anchored to
        // a destroyed inputEmail.
        popupWindow?.dismiss()
        // The presenter is notified before _binding is nulled, so a view call it makes during
        // teardown still finds a binding.
        presenter.onDestroy()
        _binding = null
    }

    /**
     * The listener fires after the first layout pass, when inputEmail has a real width, then
     * removes itself so later layouts neither resize the popup nor steal focus again.
     */
    override fun setViewsOnGlobalListener() {
        binding.inputEmail.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Popup width is 80% of the field, e.g. a 400px field gives a 320px popup.
                popupWindow?.width = (binding.inputEmail.width * 0.8).toInt()
                binding.inputEmail.requestFocus()
                binding.inputEmail.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun setListener() {
        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Every edit reaches the presenter, including the programmatic one made by
                // setEmailDomain.
                presenter.onEmailTextChanged(s)
            }
        })

        binding.inputEmail.setOnInputFocusChangeListener { v, hasFocus ->
            presenter.onInputFocusChanged(hasFocus)
        }

        binding.btnConfirm.setOnClickListener {
            presenter.onConfirmButtonClick()
        }
    }

    override fun setInputEmailValid() {
        binding.inputEmail.extraInputState = ExtraInputState.VALID
    }

    override fun setInputEmailError(message: String?) {
        binding.inputEmail.setErrorMessage(message)
    }

    override fun showToast(message: String?) {
        Toasts.showShort(requireContext(), message)
    }

    override fun setDomainSupportPopupVisibility(visible: Boolean) {
        if (visible) {
            // Shown below inputEmail, aligned to its end edge, offset horizontally by spacing_6
            // and moved up by spacing_24 so it overlaps the field.
            popupWindow?.let { window ->
                PopupWindowCompat.showAsDropDown(
                    window,
                    binding.inputEmail,
                    resources.getDimensionPixelSize(R.dimen.spacing_6),
                    -resources.getDimensionPixelSize(R.dimen.spacing_24),
                    Gravity.END
                )
            }
        } else {
            popupWindow?.dismiss()
        }
    }

    override fun setConfirmButtonEnable(enabled: Boolean) {
        binding.btnConfirm.setEnabled(enabled)
    }

    override fun showLoading() {
        (activity as? FindPasswordView)?.showLoading()
    }

    override fun dismissLoading() {
        (activity as? FindPasswordView)?.dismissLoading()
    }

    override fun onEmailCheckSuccess(user: User) {
        (activity as? FindPasswordView)?.onEmailCheckSuccess(user)
    }

    override fun showInvalidEmailDialog() {
        // The click listener does nothing, so the button has no effect beyond what the dialog
        // itself does.
        DialogFactory.create(
            requireContext(),
            R.string.find_password_email_exist_guide,
            DialogInterface.OnClickListener { _, _ -> },
            0,
            false,
            R.string.find_password_email_exist_title
        ).show()
    }

    override fun setEmailDomain(domainResId: Int) {
        binding.inputEmail.apply {
            text = text.toString()
                    .replace("@", getString(domainResId))
        }
    }
}
