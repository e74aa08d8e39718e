/*
 * Hosts the email sign-in form as the passive view of EmailSigninPresenter. It forwards text,
 * focus, click and keyboard events to the presenter, then applies the presenter's decisions to the
 * inputs, the button, toasts and a domain-suggestion popup. onAttach builds the injection graph
 * and the popup before any view exists. onViewCreated then hands control to the presenter, which
 * asks this fragment to attach its listeners. Every binding-based method assumes the window
 * between onCreateView and onDestroyView, and sign-in, loading and toolbar work go to the host
 * activity when it is a SignInScreen.
 */
package kr.co.lantadex.ui.onboarding.signin.email

import android.app.Activity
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import com.dranotra.designsystem.component.inputField.ExtraInputState
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.DomainSupportPopupBinding
import kr.co.lantadex.binding.FragmentEmailSigninBinding
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordActivity
import kr.co.lantadex.ui.onboarding.signin.SignInScreen
import kr.co.lantadex.util.decoration.Toasts

class EmailSigninFragment : Fragment(), EmailSigninPresenter.EmailSigninView {

  @Inject
  lateinit var presenter: EmailSigninPresenter

  private var binding: FragmentEmailSigninBinding? = null
  /**
   * Non-null accessor that throws if used before onCreateView or after onDestroyView sets binding
   * to null.
   */
  private val _binding get() = binding!!

  /**
   * Created in onAttach, sized once the email field has a width, and dropped in onDetach.
   */
  private var popupWindow: PopupWindow? = null

  /**
   * Registered as a field initializer, before the fragment is created, as the Activity Result API
   * requires. Only a RESULT_OK from the reset-password screen is forwarded, and its email extra
   * may be null.
   */
  private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    if (it.resultCode == Activity.RESULT_OK) {
      val data = it.data
      presenter.onResetPasswordSuccess(data?.getStringExtra("reset_password_result_data_key"))
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentEmailSigninBinding.inflate(inflater, container, false)
    return _binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as? SignInScreen)?.setToolbar(_binding.toolbar.toolbarInternal)
    presenter.onViewCreated()
  }

  override fun onAttach(context: Context) {
    // Injection happens here so presenter exists before onViewCreated uses it; the factory binds
    // this fragment as the presenter's view.
    super.onAttach(context)
    (requireActivity() as SignInScreen).provideSignInComponent()
      .emailSignInComponent()
      .create(this)
      .inject(this)

    // The popup has its own binding, not tied to the fragment view. Each domain button asks the
    // presenter, which replies through setEmailDomain.
    val popupView = DomainSupportPopupBinding.inflate(layoutInflater)
    popupWindow = PopupWindow(context).apply {
      contentView = popupView.root
      setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_popup))
      isOutsideTouchable = true
    }
    popupView.apply {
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
    popupWindow = null
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The popup is dismissed before binding is cleared so it does not stay shown over a destroyed
    // anchor; the presenter then clears pending validation subscriptions.
    popupWindow?.dismiss()
    presenter.onDestroy()
    binding = null
  }

  override fun setViewsOnGlobalListener() {
    // The field's width is 0 until layout, so this runs once after layout and removes itself. For
    // example, a 1000px field gives an 800px popup.
    _binding.inputEmail.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // The domain popup takes 80% of the laid-out email field's width
        popupWindow?.width = (_binding.inputEmail.width * 0.8).toInt()
        _binding.inputEmail.requestFocus()
        _binding.inputEmail.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })
  }

  override fun setListener() {
    // Only afterTextChanged reports, passing the final text; the presenter trims it.
    _binding.inputEmail.apply {
      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
          presenter.onEmailTextChanged(s)
        }
      })
      // Losing focus here makes the presenter validate the email asynchronously.
      setOnInputFocusChangeListener { _, hasFocus -> presenter.onInputFocusChanged(hasFocus) }
    }
    _binding.inputPassword.apply {
      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
          presenter.onPasswordTextChanged(s)
        }
      })
      // The keyboard's done action only reports password errors; it never starts sign-in.
      setOnEditorActionDone {
        presenter.onPasswordEditorActionDone()
      }
    }
    _binding.btnSignin.setOnClickListener { presenter.onClickSigninButton() }
    _binding.btnFindPassword.setOnClickListener { presenter.onClickFindPassword() }
  }

  override fun setSigninButtonEnable(enable: Boolean) {
    _binding.btnSignin.isEnabled = enable
  }

  override fun setInputEmailError(message: String?) {
    _binding.inputEmail.setErrorMessage(message)
  }

  override fun setInputEmailValid() {
    _binding.inputEmail.extraInputState = ExtraInputState.VALID
  }

  override fun setInputPasswordValid() {
    _binding.inputPassword.extraInputState = ExtraInputState.VALID
  }

  override fun setInputPasswordError(resId: Int) {
    _binding.inputPassword.setErrorMessage(getString(resId))
  }

  /**
   * Nothing happens if the host is not a SignInScreen.
   */
  override fun signinViaEmail(email: String, password: String) {
    (activity as? SignInScreen)?.signInViaEmail(email, password)
  }

  override fun showToast(message: String?) {
    Toasts.showShort(requireContext(), message)
  }

  override fun setDomainSupportPopupVisibility(visible: Boolean) {
    if (visible) {
      popupWindow?.let {
        // Anchors the popup below the email field, aligned to its end, with a horizontal offset of
        // spacing_6 and an upward shift of spacing_24.
        val xOff = resources.getDimensionPixelSize(R.dimen.spacing_6)
        val yOff = resources.getDimensionPixelSize(R.dimen.spacing_24)
        PopupWindowCompat.showAsDropDown(it, _binding.inputEmail, xOff, -yOff, Gravity.END)
      }
    } else {
      popupWindow?.dismiss()
    }
  }

  override fun setEmailDomain(domainResId: Int) {
    _binding.inputEmail.apply {
      // Replaces every '@' with the domain string. The presenter shows the popup only while a
      // single '@' ends the text, so "kim@" has exactly that '@' swapped.
      text = text.toString().replace(
          oldValue = "@",
          newValue = getString(domainResId),
          ignoreCase = false
        )
    }
  }

  override fun showLoading() {
    (activity as? SignInScreen)?.showLoading()
  }

  override fun dismissLoading() {
    (activity as? SignInScreen)?.dismissLoading()
  }

  override fun gotoResetPasswordPage() {
    resultLauncher.launch(ResetPasswordActivity.getIntent(requireContext()))
  }

  override fun setEmail(email: String) {
    _binding.inputEmail.text = email
  }

  override fun removeFocusFromInputField() {
    // Focusing the title takes focus off the input being edited.
    _binding.txtTitle.requestFocus()
  }

  companion object {
    fun newInstance(): EmailSigninFragment = EmailSigninFragment()
  }
}
