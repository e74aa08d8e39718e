/*
 * Bottom sheet offering sign-in providers and account lookup. It logs each exposure and tap under
 * the "loginPopup" campaign, then hands navigation to the host activity when that activity
 * implements SigninHost.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogSigninMethodSelectBinding
import kr.co.lantadex.data.analytics.CampaignLogger
import kr.co.lantadex.data.analytics.Logger

class SigninMethodSelectDialog : BottomSheetDialogFragment() {
  private var binding: DialogSigninMethodSelectBinding? = null
  private val b get() = checkNotNull(binding)
  /**
   * Created per fragment instance rather than injected, so every dialog logs under the same fixed
   * campaign name.
   */
  private val logger: Logger = CampaignLogger("loginPopup")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogSigninMethodSelectBinding.inflate(inflater, container, false)
    return b.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs on each view creation, so recreating the view logs another exposure.
    logger.log("exposure")
    b.btnBrandNaver.setOnClickListener { onClickProvider("naver", "naver") }
    b.btnBrandFacebook.setOnClickListener { onClickProvider("facebook", "facebook") }
    // Google is logged as "google" but passed on as "google_plus".
    b.btnBrandGoogle.setOnClickListener { onClickProvider("google", "google_plus") }
    b.btnBrandApple.setOnClickListener { onClickProvider("apple", "apple") }
    b.btnFindAccount.setOnClickListener { onClickFindAccount() }
    b.btnSignupEmail.setOnClickListener { onClickProvider("email", "email") }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  private fun onClickFindAccount() {
    logger.log("click", "findAccount")
    val activity = activity
    // With any other activity, the click is still logged but no navigation happens.
    if (activity is SigninHost) {
      activity.goToSigninPage()
    }
  }

  // The logged label can differ from the provider passed on to the sign-in page.
  private fun onClickProvider(label: String, provider: String) {
    logger.log("click", label)
    val activity = activity
    if (activity is SigninHost) {
      activity.goToSigninPage(provider)
    }
  }
}
