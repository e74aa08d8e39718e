/*
 * Second step of password reset: shows the account's email and a masked phone number taken from a
 * User argument, and lets the user choose which channel receives the auth code. The User travels
 * in newInstance's argument bundle; onViewCreated reads it and hands the email and masked number
 * to the presenter. The view methods then reveal the available methods, fill the texts and wire
 * the buttons. Injection goes through the hosting FindPasswordView in onAttach, and the auth-code
 * request and loading state are forwarded to that activity.
 */
package kr.co.lantadex.ui.onboarding.find.password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject
import kr.co.lantadex.binding.FragmentResetPasswordMethodSelectBinding
import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.entity.user.User
import kr.co.lantadex.data.exception.TelephoneParseException
import kr.co.lantadex.ui.onboarding.find.password.ResetPasswordMethodSelectPresenter.ResetPasswordMethodSelectView
import kr.co.lantadex.util.url.UrlUtils
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.text.StringUtils

class ResetPasswordMethodSelectFragment : Fragment(), ResetPasswordMethodSelectView {

    companion object {

        fun newInstance(user: User): ResetPasswordMethodSelectFragment {
            val fragment = ResetPasswordMethodSelectFragment()
            // The key must match the one read back in onViewCreated.
            val arg = Bundle().apply { putParcelable("MASTER_INTENT_KEY", user) }
            fragment.arguments = arg

            return fragment
        }
    }

    private var _binding: FragmentResetPasswordMethodSelectBinding? = null
    private val binding: FragmentResetPasswordMethodSelectBinding
        get() = _binding!!

    @Inject
    lateinit var presenter: ResetPasswordMethodSelectPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as FindPasswordView)
            .provideRenewalResetPasswordComponent()
            .resetPasswordMethodSelectComponent()
            .create(this)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResetPasswordMethodSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? FindPasswordView)?.setToolbar(binding.toolbar.toolbarInternal)

        // Without the argument the presenter is never started, so nothing is shown and the buttons
        // stay unwired.
        val arg = arguments?.getParcelable<User>("MASTER_INTENT_KEY") ?: return
        presenter.onViewCreated(arg.email, maskPhoneNumber(arg))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
        _binding = null
    }

    override fun setListener(email: String) {
        // The email captured here is sent with either choice of channel.
        binding.btnMessage.setOnClickListener { presenter.onClickMessage(email) }
        binding.btnEmail.setOnClickListener { presenter.onClickEmail(email) }
    }

    override fun showEmailMethod() {
        binding.btnEmail.visibility = View.VISIBLE
    }

    override fun showPhoneNumberMethod() {
        binding.btnMessage.visibility = View.VISIBLE
    }

    override fun setEmailText(email: String) = binding.txtEmail.setText(email)

    override fun setPhoneNumberText(normalizedNumber: String) {
        binding.txtPhoneNumber.setText(normalizedNumber)
    }

    override fun showLoading() {
        (activity as? FindPasswordView)?.showLoading()
    }

    override fun dismissLoading() {
        (activity as? FindPasswordView)?.dismissLoading()
    }

    override fun showToast(message: String?) {
        Toasts.showShort(requireContext(), message)
    }

    override fun onRequestAuthCode(email: String, channel: String, requestCode: Int) {
        (activity as? FindPasswordView)?.onRequestAuthCode(email, channel, requestCode)
    }

    // Formats the number internationally and re-applies the '*' masks, counted from the end over digits only
    private fun maskPhoneNumber(user: User): String {
        // An empty national number gives an empty display string and skips parsing.
        if (StringUtils.isEmpty(user.nationalNumber)) return ""

        val maskedIndexes: MutableList<Int> = mutableListOf()
        val nationalNumber = user.nationalNumber
        val length = nationalNumber.length

        // Mask positions are stored as offsets from the last character, so they survive formatting
        // that adds a prefix at the front; e.g. "1012**5678" gives offsets 5 and 4.
        for (i in 0 until length) {
            if ("*" == nationalNumber[i].toString()) {
                maskedIndexes.add(length - 1 - i)
            }
        }

        // Masks become '0' so the parser sees only digits; those positions are turned back into
        // '*' after formatting.
        var resultNumber = nationalNumber.replace("*", "0")

        return try {
            // A non-numeric internationalCode makes toInt throw NumberFormatException, which is
            // not a TelephoneParseException and propagates past the catch below.
            val telephone = Telephone(resultNumber, user.internationalCode.toInt())
            resultNumber = telephone.formatInternational()

            val result = StringBuilder(resultNumber)
            var removedIndex = 0

            // Walks from the end and counts non-digits seen so far, so length-1-i-removedIndex is
            // the offset among digits only; for a formatted tail "00-5678", the '-' raises
            // removedIndex to 1 and the two zeros land on offsets 4 and 5 and become '*'.
            for (i in resultNumber.length - 1 downTo 0) {
                if (!UrlUtils.isNumber(resultNumber[i].toString())) {
                    removedIndex++
                } else if (maskedIndexes.contains(resultNumber.length - 1 - i - removedIndex)) {
                    result.setCharAt(i, '*')
                }
            }

            result.toString()
        } catch (e: TelephoneParseException) {
            // On a parse failure the raw national number, with its '*' intact, is returned
            // instead.
            e.printStackTrace()
            nationalNumber
        }
    }
}
