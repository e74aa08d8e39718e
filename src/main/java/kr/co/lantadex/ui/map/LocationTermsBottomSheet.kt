/*
 * Shows a bottom sheet asking the user to accept location terms and reports the outcome to the
 * caller through two optional callbacks. Callers set the listeners with the chained setters before
 * showing the sheet. The view binding exists only between onCreateView and onDestroyView. Agreeing
 * stores consent locally, sends it to the server when online, fires the positive callback and
 * dismisses. Closing fires the negative callback and dismisses.
 */
package kr.co.lantadex.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.ViewLocationTermBottomSheetBinding
import kr.co.lantadex.data.helper.user.AccountHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.util.validation.NetworkUtils
import kr.co.lantadex.util.web.WebViewNavigator
import rx.subscriptions.CompositeSubscription

class LocationTermsBottomSheet : BottomSheetDialogFragment() {
    private val userSettingRepository = AccountHelper()

    private val subscriptions = CompositeSubscription()

    private var negativeListener: (() -> Unit)? = null
    /**
     * Returns this so both setters can be chained on a new instance; a listener left unset is
     * simply not invoked.
     */
    fun setNegativeListener(listener: () -> Unit): LocationTermsBottomSheet {
        negativeListener = listener
        return this
    }

    private var positiveListener: (() -> Unit)? = null
    fun setPositiveListener(listener: () -> Unit): LocationTermsBottomSheet {
        positiveListener = listener
        return this
    }

    private var binding: ViewLocationTermBottomSheetBinding? = null
    /**
     * Non-null view of binding; throws if read before onCreateView or after onDestroyView has
     * cleared it.
     */
    private val _binding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ViewLocationTermBottomSheetBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks back press and outside taps, so the sheet closes only through the close icon or
        // the agreement row.
        isCancelable = false

        // The checkbox starts unchecked, and its change callback sets the agreement row's enabled
        // state to match it, so the row is enabled only while the box is ticked.
        _binding.rdsLocationTermsCompulsory.setArgument(
            ListMenuItem.LeftArgument.Control(
                getString(R.string.location_terms_compulsory),
                false,
                ListMenuItem.ControlType.CHECKBOX,
                { _, isChecked -> _binding.rdsLocationTermsAgreement.isEnabled = isChecked },
            ),
            ListMenuItem.RightArgument.Arrow,
        )
        // Tapping the row itself, rather than its checkbox, opens the terms text in the in-app web
        // view.
        _binding.rdsLocationTermsCompulsory.setOnClickListener(::openTermsDetail)
        _binding.rdsLocationTermsAgreement.setOnClickListener(::onAgreeClick)
        _binding.imgClose.setOnClickListener(::onCloseClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.clear()

        // Cleared here so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    private fun openTermsDetail(view: View) {
        WebViewNavigator.navigate(
            context = requireContext(),
            argument = WebViewArgument.Builder(LOCATION_TERMS_DETAIL_URL)
                .hideTitle(true)
                .isBackIcon(true)
                .build()
        )
    }

    private fun onAgreeClick(view: View) {
        // The server update is attempted only when online, and its result and error are both
        // ignored, so the local flag, callback and dismissal below run either way, offline
        // included.
        if (NetworkUtils.isOnline()) {
            // 위치정보 사용약관 동의 상태 정보 상태 API 업데이트
            userSettingRepository.putSetting("user_location_information_offer", "true")
                .subscribe({ }, { })
        }

        SessionPreferences.LOCATION_TERMS_AGREE(true)
        positiveListener?.invoke()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        negativeListener?.invoke()
        dismiss()
    }

    companion object {
        const val LOCATION_TERMS_DETAIL_URL = "https://page.app.example/terms/location?locale=kr"
    }
}
