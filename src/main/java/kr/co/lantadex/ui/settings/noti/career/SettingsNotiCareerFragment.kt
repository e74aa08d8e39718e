/*
 * Shows three job-offer notification switches (push, SMS, email) and sends each flip to
 * SettingsNotiCareerPresenter, whose checkPush, checkSms and checkEmail callbacks set what the
 * switches display. Each switch is backed by one Toggle object that lives as long as the fragment.
 * The Toggle's listener saves through the presenter, and the presenter's callbacks change that
 * same Toggle. The presenter must exist before initSwitches runs, and getSetting starts only after
 * the switches are wired.
 */
package kr.co.lantadex.ui.settings.noti.career

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import kr.co.lantadex.R
import kr.co.lantadex.binding.SettingsNotiCareerBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.util.PushNotificationManager

class SettingsNotiCareerFragment : BaseFragment(), SettingsNotiCareerPresenter.SettingsNotiCareerView {
    private var _binding: SettingsNotiCareerBinding? = null
    /**
     * Non-null access to _binding that works only between onCreateView and onDestroyView and
     * throws at any other time.
     */
    private val binding get() = _binding!!

    private lateinit var presenter: SettingsNotiCareerPresenter

    /**
     * Each Toggle is reused: the check callbacks change its checked flag and assign it back to the
     * matching switch.
     */
    private val pushOption = ListMenuItem.RightArgument.Toggle()
    private val smsOption = ListMenuItem.RightArgument.Toggle()
    private val emailOption = ListMenuItem.RightArgument.Toggle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = SettingsNotiCareerBinding.inflate(inflater, container, false)

        setupToolbar(binding.root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before initSwitches because initSwitches calls presenter.checkSettings()
        // directly, and reading a lateinit property before it is assigned throws.
        presenter = SettingsNotiCareerPresenter(subscription, this)

        initSwitches()
        presenter.getSetting()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()
        setToolbarTitle(R.string.settings_noti_career)
    }

    override fun checkPush(checked: Boolean) {
        // The Toggle is changed first and then reassigned, so the list item receives it already
        // holding the new state.
        pushOption.checked = checked
        binding.switchPush.rightArgument = pushOption
    }

    override fun checkSms(checked: Boolean) {
        smsOption.checked = checked
        binding.switchSms.rightArgument = smsOption
    }

    override fun checkEmail(checked: Boolean) {
        emailOption.checked = checked
        binding.switchEmail.rightArgument = emailOption
    }

    private fun initSwitches() {
        // isNotiOn sets only the push switch's opacity and its first checked value; checkSettings
        // at the end replaces every switch's checked value with the stored preference.
        val notiOn = PushNotificationManager.isNotiOn()

        // Dim the push switch while push notifications are turned off
        binding.switchPush.alpha = if (notiOn) 1.0f else 0.3f
        pushOption.checked = notiOn
        pushOption.toggleChangeListener = { isChecked -> presenter.setPush(isChecked) }

        smsOption.toggleChangeListener = { isChecked -> presenter.setSms(isChecked) }
        emailOption.toggleChangeListener = { isChecked -> presenter.setEmail(isChecked) }

        binding.switchPush.setArgument(
            ListMenuItem.LeftArgument.Title(getString(R.string.settings_noti_career_job_offer_push)),
            pushOption)
        binding.switchSms.setArgument(
            ListMenuItem.LeftArgument.Title(getString(R.string.settings_noti_career_job_offer_sms)),
            smsOption)
        binding.switchEmail.setArgument(
            ListMenuItem.LeftArgument.Title(getString(R.string.settings_noti_career_job_offer_email)),
            emailOption)

        // Shows the stored preference values at once, before the request started by getSetting
        // returns.
        presenter.checkSettings()
    }
}
