/*
 * Bottom-sheet dialog that shows the sign-up terms checkboxes and acts as the presenter's view. On
 * attach, the host activity builds a component around this fragment and injects the presenter.
 * After that, taps and checkbox changes are passed to the presenter. The checkbox callbacks carry
 * a fresh snapshot of all five term boxes, and the presenter sets the boxes and the Next button
 * back through the view methods. Next is forwarded to the host through callNextClickListener, and
 * the host is also told when the view is destroyed.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogSignupTermsBinding
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.WebViewIntents

class SignUpTermsDialog : BottomSheetDialogFragment(), SignUpTermsPresenter.SignUpTermsView {
  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  private var binding: DialogSignupTermsBinding? = null
  /**
   * Throws IllegalStateException if the view is touched outside that window, for example by a
   * callback arriving after onDestroyView.
   */
  private val b get() = checkNotNull(binding)
  /**
   * Filled by the host's component in onAttach, which runs before onViewCreated first reads it.
   */
  @Inject lateinit var presenter: SignUpTermsPresenter

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The component is created with this fragment as the bound view, so the injected presenter
    // talks back to this dialog.
    if (context is SignUpTermsHost) {
      context.getSignUpTermsComponent(this)
        .inject(this)
    } else {
      dismiss()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before the dialog is created, which is why it sits in onCreate rather than in a
    // view callback.
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogSignupTermsBinding.inflate(inflater, container, false)
    return b.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The binding is already set here, so presenter calls that reach the view setters find the
    // checkboxes.
    presenter.onViewCreated()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
    binding = null
    val context = context
    // Only a host context is told. Without one, the destroy event is silently skipped.
    if (context is SignUpTermsHost) {
      context.onDestroyView()
    }
  }

  /**
   * The check-all button sends the current state of checkAll, read at tap time. Every checkbox
   * listener sends a full snapshot rather than the single changed value.
   */
  override fun setListener() {
    b.btnCheckAll.setOnClickListener {
      presenter.onClickCheckAllButton(b.checkAll.isChecked)
    }
    b.btnNext.setOnClickListener {
      presenter.onClickNextButton(currentCheckStatus())
    }
    b.txtLegalRepresentative.setOnClickListener {
      presenter.onClickTxtLegalRepresentative()
    }
    b.txtTerms.setOnClickListener {
      presenter.onClickTxtTerms()
    }
    b.txtPrivacy.setOnClickListener {
      presenter.onClickTxtPrivacy()
    }
    b.txtPrivacyDuration.setOnClickListener {
      presenter.onClickTxtPrivacyDuration()
    }
    b.txtMarketing.setOnClickListener {
      presenter.onClickTxtMarketing()
    }
    b.iconLegalRepresentative.setOnClickListener {
      presenter.onClickLegalRepresentativeIcon()
    }
    b.iconPrivacy.setOnClickListener {
      presenter.onClickPrivacyIcon()
    }
    b.iconPrivacyDuration.setOnClickListener {
      presenter.onClickPrivacyDurationIcon()
    }
    b.iconTerms.setOnClickListener {
      presenter.onClickTermsIcon()
    }
    // Marketing and privacy-duration are kept apart from the three boxes below, so the presenter
    // can treat required and optional terms differently. The isChecked argument is ignored in
    // favour of currentCheckStatus().
    val defaultCheckListener =
      CompoundButton.OnCheckedChangeListener { _, isChecked ->
        presenter.onCheckChanged(currentCheckStatus())
      }
    b.checkPrivacyDuration.setOnCheckedChangeListener(defaultCheckListener)
    b.checkMarketing.setOnCheckedChangeListener(defaultCheckListener)

    // Android fires these listeners on programmatic changes too. If the presenter unchecks all
    // five boxes through the setters, up to five callbacks arrive, one for each box that actually
    // changed, and each reports the state at that moment.
    val requiredCheckListener =
      CompoundButton.OnCheckedChangeListener { _, isChecked ->
        presenter.onRequiredCheckChanged(currentCheckStatus())
      }
    b.checkLegalRepresentative.setOnCheckedChangeListener(requiredCheckListener)
    b.checkTerms.setOnCheckedChangeListener(requiredCheckListener)
    b.checkPrivacy.setOnCheckedChangeListener(requiredCheckListener)
  }

  /**
   * Writing isChecked only fires a listener when the value changes. checkAll has no checked-change
   * listener here, so setting it does not reach the presenter.
   */
  override fun setCheckAllCheckBox(isChecked: Boolean) {
    b.checkAll.isChecked = isChecked
  }

  override fun setLegalRepresentativeCheckBox(isChecked: Boolean) {
    b.checkLegalRepresentative.isChecked = isChecked
  }

  override fun setTermsCheckBox(isChecked: Boolean) {
    b.checkTerms.isChecked = isChecked
  }

  override fun setPrivacyCheckBox(isChecked: Boolean) {
    b.checkPrivacy.isChecked = isChecked
  }

  override fun setPrivacyDurationCheckBox(isChecked: Boolean) {
    b.checkPrivacyDuration.isChecked = isChecked
  }

  override fun setMarketingCheckBox(isChecked: Boolean) {
    b.checkMarketing.isChecked = isChecked
  }

  override fun setNextButtonEnabled(enabled: Boolean) {
    b.btnNext.isEnabled = enabled
  }

  /**
   * performClick toggles the box as a tap would, so the required or optional check listener runs
   * afterwards.
   */
  override fun clickLegalRepresentative() {
    b.checkLegalRepresentative.performClick()
  }

  override fun clickTermsCheckBox() {
    b.checkTerms.performClick()
  }

  override fun clickPrivacyCheckBox() {
    b.checkPrivacy.performClick()
  }

  override fun clickPrivacyDurationCheckBox() {
    b.checkPrivacyDuration.performClick()
  }

  override fun clickMarketingCheckBox() {
    b.checkMarketing.performClick()
  }

  /**
   * When the context is not a SignUpTermsHost the status is dropped and nothing happens.
   */
  override fun callNextClickListener(checkStatus: SignUpTermsPresenter.SignUpTermsCheckStatus) {
    val context = context
    if (context is SignUpTermsHost) {
      context.onNextClick(checkStatus)
    }
  }

  override fun showLegalRepresentativeGuideDialog() {
    AppDialog.DialogBuilder(requireContext())
      .setMessage(R.string.signup_terms_detail_legal_representative_message)
      .setMessageColor(ContextCompat.getColor(requireContext(), R.color.contents150))
      .setTitle(R.string.signup_terms_detail_legal_representative_title)
      .setNegativeEnabled(false)
      .build()
      .show()
  }

  /**
   * The path is turned into a full address by RememberUrls. The title is left empty and hidden,
   * and the last three positional arguments are passed as null.
   */
  override fun openUrlPage(path: String) {
    val argument = WebViewArgument(
      title = "",
      url = RememberUrls.getPageUrl(path),
      hideTitle = true,
      canSendToken = false,
      isHtml = false,
      null,
      null,
      null,
    )
    WebViewIntents.WebViewNavigator.navigate(requireContext(), argument)
  }

  /**
   * Built on each call from the live checkboxes. checkAll is not part of the snapshot.
   */
  private fun currentCheckStatus() =
    SignUpTermsPresenter.SignUpTermsCheckStatus(
      checkLegalRepresentative = b.checkLegalRepresentative.isChecked,
      checkTerms = b.checkTerms.isChecked,
      checkPrivacy = b.checkPrivacy.isChecked,
      checkPrivacyDuration = b.checkPrivacyDuration.isChecked,
      checkMarketing = b.checkMarketing.isChecked,
    )
}
