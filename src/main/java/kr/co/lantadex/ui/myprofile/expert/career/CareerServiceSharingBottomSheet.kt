/*
 * Bottom sheet that shows the career service sharing popup from remote configuration and passes
 * its two buttons on to a listener. The layout receives the sheet itself and the config as binding
 * variables, so its buttons can call onClickConfirm and onClickLater. When the view is shown, the
 * sheet records the display time in session preferences and logs exposure with the campaign. The
 * listener is looked up on the parent fragment first and on the activity otherwise.
 */
package kr.co.lantadex.ui.myprofile.expert.career

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomSheetCareerServiceSharingBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerServiceSharingPopup
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.third.RemoteConfigManager

class CareerServiceSharingBottomSheet : BottomSheetDialogFragment() {
    private var binding: BottomSheetCareerServiceSharingBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Reading it after the view is
     * destroyed throws, since binding is then null.
     */
    private val fragmentBinding: BottomSheetCareerServiceSharingBinding get() = binding!!

    /**
     * The config is read once, when the fragment instance is constructed, and may be null. The
     * layout and the campaign logging both receive it as it is.
     */
    private val remoteConfig: RemoteConfigCareerServiceSharingPopup? =
        RemoteConfigManager.getConfigByType(
            RemoteConfigCareerServiceSharingPopup::class.java,
            "careerServiceSharingPopup"
        )

    private val analyticsLogger: PayloadLogger = PayloadLogger("prPopupReferral")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because a dialog fragment's theme has to be chosen before
        // its dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding =
            DataBindingUtil.inflate<BottomSheetCareerServiceSharingBinding>(inflater, R.layout.bottom_sheet_career_service_sharing, container, false)
        binding.bottomSheet = this
        binding.config = remoteConfig
        this.binding = binding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current epoch time in milliseconds is stored each time the view is created.
        SessionPreferences2.put("CAREER_SERVICE_SHARING_BOTTOM_SHEET_LAST_SHOWN_AT_IN_MILLIS", Date().time)
        analyticsLogger.log("exposure", payload = LogPayloadBuilder().addOrReturn("campaign", remoteConfig?.campaign).build())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    fun onClickConfirm() {
        analyticsLogger.log("click", payload = LogPayloadBuilder().addOrReturn("campaign", remoteConfig?.campaign).build())
        // If the parent fragment implements the listener, only it is called. Otherwise, including
        // when there is no parent, the activity is tried, and nothing happens if neither
        // implements it. Confirm leaves the sheet open.
        parentFragment?.let { (it as? CareerServiceSharingListener) }?.onClickConfirmFromCareerServiceSharingBottomSheet() ?: run {
            (activity as? CareerServiceSharingListener)?.onClickConfirmFromCareerServiceSharingBottomSheet()
        }
    }

    fun onClickLater() {
        parentFragment?.let { (it as? CareerServiceSharingListener) }?.onClickLaterFromCareerServiceSharingBottomSheet() ?: run {
            (activity as? CareerServiceSharingListener)?.onClickLaterFromCareerServiceSharingBottomSheet()
        }
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(): CareerServiceSharingBottomSheet = CareerServiceSharingBottomSheet()
    }

    interface CareerServiceSharingListener {
        fun onClickConfirmFromCareerServiceSharingBottomSheet()

        fun onClickLaterFromCareerServiceSharingBottomSheet()
    }
}
