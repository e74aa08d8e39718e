/*
 * Runs the email step of sign-up as a passive view driven by an injected presenter. onAttach
 * builds the presenter through the host's sign-up component and creates a domain popup. Text edits
 * and clicks go to the presenter, which calls back through View methods to toggle the confirm
 * button, show errors, show or hide the popup and insert a domain. The Argument stored under
 * "argument_key" supplies the exist flag (component and addValidEmail) and the label
 * (presenter.onViewCreated).
 */
package kr.co.lantadex.ui.onboarding.signup.email

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.DomainSupportPopupBinding
import kr.co.lantadex.binding.FragmentEmailInputBinding
import kr.co.lantadex.ui.onboarding.signup.SignupHost
import kr.co.lantadex.util.decoration.Toasts

class EmailInputFragment : Fragment(), EmailSignUpPresenter.View {
    private var binding: FragmentEmailInputBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because binding is null then.
     */
    private val requireBinding get() = binding!!

    @Inject
    lateinit var presenter: EmailSignUpPresenter

    private var popupWindow: PopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): android.view.View {
        binding = FragmentEmailInputBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? SignupHost)?.setToolbar(requireBinding.toolbar.toolbarInternal)
        // Passes null to the presenter when no arguments were set.
        presenter.onViewCreated(arguments?.getParcelable<Argument>("argument_key")?.logProviderLabel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity() as SignupHost).apply {
            // Injection must finish here because onViewCreated calls the presenter next. exist
            // falls back to false when arguments are missing.
            provideSignUpComponent().emailInputComponent()
                .create(this@EmailInputFragment, arguments?.getParcelable<Argument>("argument_key")?.exist ?: false)
                .inject(this@EmailInputFragment)
        }

        // Each popup button forwards to its own presenter guide method. The lambdas read presenter
        // only on click.
        val popupView = DomainSupportPopupBinding.inflate(layoutInflater).apply {
            btnDomainNaver.setOnClickListener { presenter.onClickPopupGuideNaver() }
            btnDomainGmail.setOnClickListener { presenter.onClickPopupGuideGmail() }
            btnDomainHanmail.setOnClickListener { presenter.onClickPopupGuideHanmail() }
            btnDomainKakao.setOnClickListener { presenter.onClickPopupGuideKakao() }
            btnDomainDaum.setOnClickListener { presenter.onClickPopupGuideDaum() }
            btnDomainNate.setOnClickListener { presenter.onClickPopupGuideNate() }
        }
        popupWindow = PopupWindow(context).apply {
            contentView = popupView.root
            setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_popup))
            // Together with the background drawable, this lets a touch outside the popup dismiss
            // it.
            isOutsideTouchable = true
        }
    }

    override fun onDetach() {
        super.onDetach()
        popupWindow = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup is anchored to inputEmail, so it is dismissed before the binding is released.
        popupWindow?.dismiss()
        presenter.onDestroy()
        binding = null
    }

    /**
     * The listener removes itself after the first layout, so the width is set only once. For
     * example, a 500px field gives a 400px popup.
     */
    override fun setViewsOnGlobalListener() {
        requireBinding.inputEmail.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The domain popup spans 80% of the email field once it has been laid out
                popupWindow?.width = (requireBinding.inputEmail.width * 0.8).toInt()
                requireBinding.inputEmail.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun setListener() {
        requireBinding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                presenter.onEmailTextChanged(editable)
            }
        })

        requireBinding.btnConfirm.setOnClickListener { presenter.onClickConfirmButton() }
    }

    override fun setConfirmButtonEnable(enable: Boolean) {
        requireBinding.btnConfirm.isEnabled = enable
    }

    override fun setInputEmailError(errorMessage: String?) {
        requireBinding.inputEmail.setErrorMessage(errorMessage)
    }

    override fun addValidEmail(email: String) {
        (activity as? SignupHost)?.addValidEmail(email, arguments?.getParcelable<Argument>("argument_key")?.exist ?: false)
    }

    override fun showToast(message: String?) {
        Toasts.showShort(requireContext(), message)
    }

    override fun setDomainSupportPopupVisibility(visible: Boolean) {
        if (visible) {
            popupWindow?.let { popupWindow ->
                PopupWindowCompat.showAsDropDown(
                    popupWindow,
                    requireBinding.inputEmail,
                    resources.getDimensionPixelSize(R.dimen.spacing_6),
                    -resources.getDimensionPixelSize(R.dimen.spacing_24),
                    Gravity.END
                )
            }
        } else {
            popupWindow?.dismiss()
        }
    }

    override fun setEmailDomain(domainResId: Int) {
        // Replaces the typed "@" with the selected domain text
        requireBinding.inputEmail.run {
            // Replaces every "@" and leaves text with no "@" unchanged. Setting text fires the
            // TextWatcher, so the presenter sees the new value.
            text = text.toString().replace("@", getString(domainResId))
        }
    }

    override fun showLoading() {
        (activity as? SignupHost)?.showLoading()
    }

    override fun dismissLoading() {
        (activity as? SignupHost)?.dismissLoading()
    }

    @Parcelize
    data class Argument(
        val exist: Boolean,
        val logProviderLabel: String,
    ) : Parcelable

    companion object {
        /**
         * The Argument is parcelled into the arguments Bundle so it survives fragment recreation.
         */
        fun newInstance(exist: Boolean, logProviderLabel: String): EmailInputFragment {
            return EmailInputFragment().apply {
                arguments = bundleOf(
                    "argument_key" to Argument(exist = exist, logProviderLabel = logProviderLabel)
                )
            }
        }
    }
}
